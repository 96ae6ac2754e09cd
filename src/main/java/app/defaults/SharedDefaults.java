/*
 * Exposes one shared DefaultHolder through an implicitly final interface constant.
 */
package app.defaults;

public interface SharedDefaults
{
	public static DefaultHolder instance = new DefaultHolder();
}

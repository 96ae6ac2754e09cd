// Library branches of the R8-merged MatchTeamDao (Material's calendar style holder and the crash
// report's app-info holder), as the first commit had them. They are left out of the build: the
// calendar styles are package-private inside Material's date picker, and the app-info form
// belongs to a crash-reporting SDK the app does not ship. The Room DAO stays in MatchTeamDao.java.
package app.core.holder;

import appinfo.DatabaseInfo;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.os.Build;
import app.common.ColorResolver;
import app.util.ReleaseCallback;
import com.google.android.material.R;
import com.google.android.material.datepicker.MaterialCalendar;
import attrs.AttributeResolver;
import styles.StyleResolver;
import java.util.ArrayList;

final class MatchTeamDaoLibraryBranches {
    /**
     * Each field holds one of two unrelated kinds of value, depending on which path filled it: the
     * Context constructor stores resolved calendar styles and a Paint, while create stores
     * strings, a list and a callback, so readers must know which path built the instance before
     * casting.
     */
    public Object database;
    public Object deletePlayersBeforeDateStatement;
    public Object teamsInsertAdapter;
    public Object playersInsertAdapter;
    public Object deletePlayersByMatchStatement;
    public Object deleteAllPlayersStatement;
    public Object deleteTeamByMatchStatement;
    public Object deleteAllTeamsStatement;

    public MatchTeamDaoLibraryBranches(Context context) {
        // The calendar style is resolved from the theme attribute, and the MaterialCalendar class
        // name is passed to the resolver along with it.
        TypedArray attributes = context.obtainStyledAttributes(AttributeResolver.resolveAttribute(R.attr.materialCalendarStyle, context, MaterialCalendar.class.getCanonicalName()).data, R.styleable.MaterialCalendar);
        // Each getResourceId falls back to 0 when the attribute is absent, and
        // StyleResolver.resolve receives that 0 unchanged.
        this.database = StyleResolver.resolve(context, attributes.getResourceId(R.styleable.MaterialCalendar_dayStyle, 0));
        this.deletePlayersBeforeDateStatement = StyleResolver.resolve(context, attributes.getResourceId(R.styleable.MaterialCalendar_dayInvalidStyle, 0));
        this.playersInsertAdapter = StyleResolver.resolve(context, attributes.getResourceId(R.styleable.MaterialCalendar_daySelectedStyle, 0));
        this.teamsInsertAdapter = StyleResolver.resolve(context, attributes.getResourceId(R.styleable.MaterialCalendar_dayTodayStyle, 0));
        // Only the default colour of this list is used, and it becomes the Paint's colour below.
        ColorStateList rangeFillColor = ColorResolver.getColorStateList(context, attributes, R.styleable.MaterialCalendar_rangeFillColor);
        this.deletePlayersByMatchStatement = StyleResolver.resolve(context, attributes.getResourceId(R.styleable.MaterialCalendar_yearStyle, 0));
        this.deleteAllPlayersStatement = StyleResolver.resolve(context, attributes.getResourceId(R.styleable.MaterialCalendar_yearSelectedStyle, 0));
        this.deleteTeamByMatchStatement = StyleResolver.resolve(context, attributes.getResourceId(R.styleable.MaterialCalendar_yearTodayStyle, 0));
        Paint paint = new Paint();
        // The Paint is stored first and coloured through the field, so the field and the local
        // variable refer to the same object.
        this.deleteAllTeamsStatement = paint;
        ((Paint) this.deleteAllTeamsStatement).setColor(rangeFillColor.getDefaultColor());
        // The attributes are recycled only after every read, because reading from a recycled
        // TypedArray is not allowed.
        attributes.recycle();
    }
    
    /**
     * Throws NameNotFoundException if the package manager cannot find the app's own package.
     */
    public static MatchTeamDaoLibraryBranches create(Context context, DatabaseInfo databaseInfo, String firstValue, String secondValue, ArrayList values, ReleaseCallback callback) throws PackageManager.NameNotFoundException {
        String packageName = context.getPackageName();
        String databaseName = databaseInfo.getDatabaseName();
        PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        String versionCode;
        // From API 28 the long version code is read; older releases only offer the int
        // versionCode.
        if (Build.VERSION.SDK_INT >= 28) {
            versionCode = Long.toString(packageInfo.getLongVersionCode());
        } else {
            versionCode = Integer.toString(packageInfo.versionCode);
        }
        
        String versionName = packageInfo.versionName;
        // A missing versionName is stored as "0.0", so that field is never null.
        if (versionName == null) {
            versionName = "0.0";
        }
        
        // The no-argument constructor is used so that no theme attributes are read on this path.
        MatchTeamDaoLibraryBranches dao = new MatchTeamDaoLibraryBranches();
        dao.database = firstValue;
        dao.playersInsertAdapter = secondValue;
        dao.teamsInsertAdapter = values;
        dao.deletePlayersByMatchStatement = databaseName;
        dao.deleteAllPlayersStatement = packageName;
        dao.deleteTeamByMatchStatement = versionCode;
        dao.deletePlayersBeforeDateStatement = versionName;
        dao.deleteAllTeamsStatement = callback;
        return dao;
    }
    
    /**
     * Leaves every field null until create assigns it.
     */
    public MatchTeamDaoLibraryBranches() {
    }
}

package app.network2;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * A fixed set of colours handed out at random, for the letter avatars of teams and the flag strips
 * of match cards.
 */
public final class ColorPalette {
    public static final ColorPalette DEFAULT = new ColorPalette(Arrays.asList(
            0xfff16364, 0xfff58559, 0xfff9a43e, 0xffe4c62e, 0xff67bf74,
            0xff59a2be, 0xff2093cd, 0xffad62a7, 0xff805781));

    private final List<Integer> colors;
    private final Random random = new Random(System.currentTimeMillis());

    public ColorPalette(List<Integer> colors) {
        this.colors = colors;
    }

    public int getRandomColor() {
        return colors.get(random.nextInt(colors.size()));
    }
}

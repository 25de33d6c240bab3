/*
 * Immutable value holding one theme card's data, set once in the constructor and only read
 * afterwards through the getters.
 */
package r2;

/**
 * One theme card: its title, its background drawable and the name of its font.
 */
public final class ThemeItem {

    private final String title;
    private final int background;
    /**
     * May be null; a row without a font name is expected to keep the layout's typeface and show
     * white.
     */
    private final String fontName;

    public ThemeItem(String title, int background, String fontName) {
        this.title = title;
        this.background = background;
        this.fontName = fontName;
    }

    public final String getTitle() {
        return title;
    }

    public final int getBackground() {
        return background;
    }

    public final String getFontName() {
        return fontName;
    }
}

// Stand-in for the Cashfree payment gateway SDK's CFTheme (colours of its checkout screens), which
// can't be had here. Only the members the app calls; the stand-in shows no checkout screen.
package com.cashfree.pg.core.api;

public final class CFTheme {
    private CFTheme() {
    }

    public static final class CFThemeBuilder {
        public CFThemeBuilder setNavigationBarBackgroundColor(String color) {
            return this;
        }

        public CFThemeBuilder setNavigationBarTextColor(String color) {
            return this;
        }

        public CFThemeBuilder setButtonBackgroundColor(String color) {
            return this;
        }

        public CFThemeBuilder setButtonTextColor(String color) {
            return this;
        }

        public CFThemeBuilder setPrimaryTextColor(String color) {
            return this;
        }

        public CFThemeBuilder setSecondaryTextColor(String color) {
            return this;
        }

        public CFTheme build() {
            return new CFTheme();
        }
    }
}

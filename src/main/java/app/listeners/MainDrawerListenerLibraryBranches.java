// inlined ActionBarDrawerToggle internals of MainDrawerListener (toggle delegates, DrawerArrowDrawable fields): package-private AppCompat classes; MainDrawerListener now extends the public ActionBarDrawerToggle

import android.util.Log;
 * Drawer listener that moves the toggle's arrow drawable with the drawer and refreshes the
 * activity's menu on open and close.
public final class MainDrawerListener implements j1.d_2 {
    public final int openDescriptionRes;
    public final i.j_2 arrowDrawable;
    public final int closeDescriptionRes;
    public final h.c_2 toggleDelegate;
    public final DrawerLayout drawerLayout;
    public boolean warned;
    public final boolean animateIndicator;
    public final boolean indicatorEnabled;
        // Both flags are final and set true here, so slide clamping and syncState's indicator
        // update always run.
        this.indicatorEnabled = true;
        this.animateIndicator = true;
        this.warned = false;
        // The toggle delegate comes from the toolbar if one is given, else from the activity if it
        // supplies one, else from a fallback.
        if (toolbar != null) {
            l5.a_2 delegate = new l5.a_2(toolbar);
            this.toggleDelegate = delegate;
            toolbar.setNavigationOnClickListener(new h.b_2(this));
        } else if (activity instanceof h.d_2) {
            this.toggleDelegate = ((h.d_2) activity).getDrawerToggleDelegate();
        } else {
            this.toggleDelegate = new g3.e_2(activity, 1);
        this.drawerLayout = drawerLayout;
        this.openDescriptionRes = R.string.navigation_drawer_open;
        this.closeDescriptionRes = R.string.navigation_drawer_close;
        i.j_2 actionBarOptions = new i.j_2(this.toggleDelegate.h());
        this.arrowDrawable = actionBarOptions;
        this.toggleDelegate.f();
    public final void b(float slideOffset) {
        if (this.indicatorEnabled) {
            // The offset is clamped to 0..1. For example, 1.2 becomes 1.0 and -0.1 becomes 0.0.
            this.setPosition(Math.min(1.0F, Math.max(0.0F, slideOffset)));
        } else {
            this.setPosition(0.0F);
    public final void c(View view) {
    public final void d(View view) {
    }
    /**
     * Flag i on the drawable changes only at exactly 0 or 1, and the drawable is invalidated only
     * when it flips. Every value is then passed to b.
     */
    public final void setPosition(float position) {
        if (position == 1.0F) {
            i.j_2 drawable = this.arrowDrawable;
            if (!drawable.i) {
                drawable.i = true;
                drawable.invalidateSelf();
            }
        } else if (position == 0.0F) {
            i.j_2 drawable = this.arrowDrawable;
            if (drawable.i) {
                drawable.i = false;
                drawable.invalidateSelf();
            }
        }
        this.arrowDrawable.b(position);
    }
    public final void syncState() {
        // The same gravity value is used for both drawer lookups below. A missing drawer counts as
        // closed.
        View drawerView = this.drawerLayout.e(8388611);
        boolean isOpen = drawerView == null ? false : DrawerLayout.n(drawerView);
        this.setPosition(isOpen ? 1.0F : 0.0F);
        if (this.animateIndicator) {
            i.j_2 drawable = this.arrowDrawable;
            View dv = this.drawerLayout.e(8388611);
            boolean open = dv == null ? false : DrawerLayout.n(dv);
            // The description names the next action: the close text while open, the open text
            int contentDesc = open ? this.closeDescriptionRes : this.openDescriptionRes;
            boolean shouldWarned = this.warned;
            h.c_2 delegate = this.toggleDelegate;
            // warned limits this log to once per listener.
            if (!shouldWarned && !delegate.d()) {
                Log.w("ActionBarDrawerToggle", "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
                this.warned = true;
            }
            delegate.b(drawable, contentDesc);
        }
    }
    @Override
    public final void a() {
    }
}

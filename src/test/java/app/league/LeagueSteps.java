package app.league;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.vijayibhawa.R;

import standin.BackendStandIn;
import testing.AppHost;

/** Steps of the contest and team jobs as a user takes them, shared by the tests of this package. */
final class LeagueSteps {
    /** A 7+4 team of HWK vs DUN within every rule: 1 WK, 4 BAT, 2 AR, 4 BOWL; 6 HWK + 5 DUN; 98 credits. */
    static final String[] TEAM = {"A. Rao", "B. Mehra", "C. Nair", "J. Rana", "K. Dutta", "E. Joshi", "M. Suri",
        "G. Bose", "H. Sethi", "O. Lal", "P. Kapoor"};

    private LeagueSteps() {
    }

    static View screen(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** On the main screen, opens My Contests on its Completed tab; the first completed match's row. */
    static View completedMatch(Activity main) {
        main.findViewById(R.id.navigation_mycontest).performClick();
        AppHost.tapText(screen(main), "Completed");
        return AppHost.rowWith(screen(main), "COMPLETED");
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Signs in and taps the first upcoming match card showing side1 (HWK: HWK vs DUN); its contest screen. */
    static Activity openMatch(BackendStandIn backend, String mobile, String side1) {
        Activity main = AppHost.signIn(backend, mobile);
        return openMatch(main, side1);
    }

    static Activity openMatch(Activity main, String side1) {
        AppHost.rowWith(screen(main), side1).findViewById(R.id.list_item_click).performClick();
        Activity lobby = AppHost.followNext(main);
        AppHost.rowWith(screen(lobby), "Mega Contest");
        return lobby;
    }

    /** Taps the players' cards in the role tabs of the team screen. */
    static void pick(Activity create, String... players) {
        for (String player : players) {
            AppHost.rowWith(screen(create), player).findViewById(R.id.contentPanel).performClick();
        }
    }

    /** On the captain screen, taps the C (or VC) button of the player's card. */
    static void choose(Activity create, String player, int button) {
        AppHost.waitFor(() -> create.findViewById(R.id.fragment_recycle_list) != null);
        AppHost.rowWith(create.findViewById(R.id.fragment_recycle_list), player).findViewById(button).performClick();
    }

    /** On the team list the starter opened, taps the team of that name; the choice goes back to the starter. */
    static void pickTeam(Activity starter, String team) {
        Intent selectIntent = AppHost.nextIntent(starter);
        Activity select = AppHost.start(selectIntent);
        AppHost.rowWith(screen(select), team).findViewById(R.id.main_layout).performClick();
        AppHost.returnResult(select, selectIntent, starter);
    }

    /** Builds TEAM (captain B. Mehra, vice-captain M. Suri), saves it and hands the result back to the starter. */
    static void saveTeam(Activity create, Intent createIntent, Activity starter) {
        pick(create, TEAM);
        saveWithCaptains(create, createIntent, starter);
    }

    /** With TEAM picked: Next, captain B. Mehra, vice-captain M. Suri, Save; the result goes back to the starter. */
    static void saveWithCaptains(Activity create, Intent createIntent, Activity starter) {
        create.findViewById(R.id.fragement_create_team_next).performClick();
        choose(create, "B. Mehra", R.id.view_list_team_selecion_btn_captain);
        choose(create, "M. Suri", R.id.view_list_team_selecion_btn_vice_captain);
        create.findViewById(R.id.fragement_captain_btn_save_team).performClick();
        AppHost.returnResult(create, createIntent, starter);
    }
}

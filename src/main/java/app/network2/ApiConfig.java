package app.network2;

import java.util.ArrayList;
import java.util.Objects;

import com.pelrorex.vijayibhawa.models.State;

import ni.a1_2;
import ni.z0_2;

import okhttp3.OkHttpClient;

import oi.a_2;

import xc.n_2;

public abstract class ApiConfig {
    public static a1_2 retrofit;
    /**
     * Lookups upper-case the name first, so stateNames entries only match if stored in upper case.
     */
    public static final ArrayList<State> states = new ArrayList();
    public static final ArrayList cities = new ArrayList();
    public static final ArrayList<String> stateNames = new ArrayList();
    public static final ArrayList<String> listBookedBy = new ArrayList();
    public static String statusMessage = "";
    /**
     * Builds the client once and caches it, so the base URL and converter set on the first call
     * apply to every later caller.
     */
    public static a1_2 getRetrofit() {
        OkHttpClient okClient = new OkHttpClient.Builder().build();
        if (retrofit == null) {
            z0_2 builder = new z0_2();
            builder.a("https://apiservice.fantasy-sports.example/apiservicesv1/");
            builder.d.add(new a_2(new n_2()));
            Objects.requireNonNull(okClient, "client == null");
            builder.b = okClient;
            ApiConfig.retrofit = builder.b();
        }
        return retrofit;
    }

    /**
     * Returns the 1-based position of the upper-cased name in stateNames, so 0 means not found;
     * the first entry gives 1. A null name throws.
     */
    public static int getStateIndex(String stateName){
        return stateNames.indexOf(stateName.toUpperCase())+1;
    }

    public static final String termsUrl = "https://fantasy-sports.example/terms-and-conditions_mobileapp.php";
    public static final String instagramUrl = "https://www.instagram.com/fantasysportsofficial/";
    public static final String privacyPolicyUrl = "https://fantasy-sports.example/privacy-policy_mobileapp.php";
    public static final String howToPlayUrl = "https://fantasy-sports.example/how-to-play_mobileapp.php";
    public static final String aboutUsUrl = "https://fantasy-sports.example/about-us.php";
    public static final String legalitiesUrl = "https://fantasy-sports.example/legalities_mobileapp.php";
    public static final String faqUrl = "https://fantasy-sports.example/faq_mobileapp.php";
    public static final String withdrawPolicyUrl = "https://apiservice.fantasy-sports.example/apiservicesv1/withdraw_policy";
    public static final String referralPolicyUrl = "https://apiservice.fantasy-sports.example/apiservicesv1/referral_policy";
}

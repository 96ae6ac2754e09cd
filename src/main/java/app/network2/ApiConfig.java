/*
 * Holds the app's shared network setup and lookup data: a Retrofit instance built on first use
 * against baseUrl(), static state lists that other screens fill and read, and fixed page
 * addresses. getRetrofit builds the instance once and then reuses it, so changing the api.base.url
 * property after the first call has no effect. getStateIndex expects stateNames to be filled with
 * upper-case names before it is called.
 */
package app.network2;

import java.util.ArrayList;
import java.util.Objects;

import com.pelrorex.vijayibhawa.models.State;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class ApiConfig {
    public static final String DEFAULT_BASE_URL = "https://apiservice.fantasy-sports.example/apiservicesv1/";

    /**
     * The backend's base URL: the system property {@code api.base.url} where it is set (runs and
     * tests point it at the backend stand-in), else the app's own.
     */
    public static String baseUrl() {
        return System.getProperty("api.base.url", DEFAULT_BASE_URL);
    }

    public static Retrofit retrofit;
    /**
     * StateSelectionListener reads this list by spinner position, so its order must match the
     * order of the spinner's items.
     */
    public static final ArrayList<State> states = new ArrayList();
    public static final ArrayList cities = new ArrayList();
    public static final ArrayList<String> stateNames = new ArrayList();
    public static final ArrayList<String> listBookedBy = new ArrayList();
    public static String statusMessage = "";
    /**
     * A new OkHttpClient is created on every call, but it is only handed to the builder while
     * retrofit is still null. Later calls return the cached instance unchanged.
     */
    public static Retrofit getRetrofit() {
        OkHttpClient okClient = new OkHttpClient.Builder().build();
        if (retrofit == null) {
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(baseUrl());
            builder.addConverterFactory(GsonConverterFactory.create(new Gson()));
            Objects.requireNonNull(okClient, "client == null");
            builder.client(okClient);
            ApiConfig.retrofit = builder.build();
        }
        return retrofit;
    }

    /**
     * Returns the one-based position of the upper-cased name, or 0 when the name is absent,
     * because indexOf gives -1. For example, "kerala" found at index 4 gives 5. A null name throws
     * NullPointerException.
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

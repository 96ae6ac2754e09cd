/*
 * Shows one opinion-trading question. onCreate reads trend_id and ques_id from the intent and
 * requests trending_now_by_id with them. onResponse then fills the answered-user count and the
 * message from the first question returned. Clicks on the two tabs and the two buttons go to
 * listener classes built with this activity.
 */
package com.pelrorex.vijayibhawa.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vijayibhawa.R;

import app.listeners.QuestionDetailHideAnswerClickListener;
import app.listeners.QuestionDetailOpenOrderListener;
import app.listeners.QuestionDetailPlaceOrderListener;
import app.listeners.QuestionDetailShowAnswerClickListener;

import app.network2.ApiHelper;
import app.network2.ResponseListener;

import org.json.JSONArray;
import org.json.JSONObject;

public class QuestionDetail extends BaseActivity implements ResponseListener {

    public RelativeLayout  noContestLayout;
    public LinearLayout mainContent;
    public TextView messageText,yesButton,noButton,noTab,yesTab,totalUserText;
    /**
     * Both ids are set once in onCreate from the intent extras and kept on the activity.
     */
    public String trendId;
    public String questionId;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_question_detail;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mainContent = (LinearLayout) findViewById(R.id.main_content);
        noContestLayout = (RelativeLayout) findViewById(R.id.contest_joined_ll_no_contest_joined);
        messageText =(TextView) findViewById(R.id.text_message);
        noTab =(TextView) findViewById(R.id.no_tab);
        yesTab = (TextView) findViewById(R.id.yes_tab);
        totalUserText = (TextView) findViewById(R.id.total_user);
        TextView liveText = (TextView) findViewById(R.id.live_text);
        yesButton =(TextView) findViewById(R.id.btn_yes);
        noButton = (TextView) findViewById(R.id.btn_no);

        ImageView resultImg =  (ImageView) findViewById(R.id.result_img_team1);
        trendId = getIntent().getStringExtra("trend_id");
        questionId = getIntent().getStringExtra("ques_id");


        // The ids go into the query string of the endpoint path and the body is empty. A missing
        // extra is concatenated as the text null, giving for example trend_id=null&ques_id=7.
        String param="trend_id="+trendId+"&ques_id="+questionId;
        ApiHelper helper = new ApiHelper(this, "opinion_trading/trending_now_by_id.php?"+param, 1, "", true, this);
        helper.execute();

        // Listeners are attached right after the request starts, so taps can arrive before
        // onResponse has filled the views.
        noTab.setOnClickListener(new QuestionDetailShowAnswerClickListener(this) );
        yesTab.setOnClickListener(new QuestionDetailHideAnswerClickListener(this) );
        yesButton.setOnClickListener(new QuestionDetailOpenOrderListener(this) );
        noButton.setOnClickListener(new QuestionDetailPlaceOrderListener(this) );




    }



    @Override
    public final void onResponse(JSONObject jsonObject, int request) {
        // Any JSON error is caught and dropped, leaving the layout's default text in place.
        try {

                JSONObject dataObjects = jsonObject.getJSONObject("data");
                JSONArray dataArray =    dataObjects.getJSONArray("trending_question");
                // Only the first element of data.trending_question is used; an empty array leaves
                // the views untouched.
                if(dataArray.length()>0){
                    JSONObject jsonObjectdata = dataArray.getJSONObject(0);
                    // Every field is read before any view changes, so a missing key or a
                    // non-integer trend_id or ques_id throws before anything is shown. Only the
                    // count and the message reach the screen.
                    int trendIds = jsonObjectdata.getInt("trend_id");
                    int  ques_id = jsonObjectdata.getInt("ques_id");
                    String question =jsonObjectdata.getString("question");
                    String message =jsonObjectdata.getString("message");
                    String rightAnswerCost =jsonObjectdata.getString("right_answer_cost");
                    String wrontAnswerCost =jsonObjectdata.getString("wront_answer_cost");
                    String userAnsweredCount =jsonObjectdata.getString("user_answered_count");
                    totalUserText.setText(userAnsweredCount);
                    messageText.setText(message);

                }

        } catch (Exception e) {


        }
    }
}

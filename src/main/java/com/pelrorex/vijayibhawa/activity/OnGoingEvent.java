/*
 * Shows the categories and questions of one trend, whose id and title come from the intent.
 * onCreate sets up a horizontal chip list (view type 2) and a vertical question list (view type
 * 3), then asks for type ALL. fetchTrendDetails tags each request with code 1 while categoryList
 * is still empty and 2 after that. onResponse uses the code to decide whether to rebuild the chips
 * as well as the questions. bindItem picks the row kind by view type and highlights the chip whose
 * position equals selectedCategory.
 */
package com.pelrorex.vijayibhawa.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrorex.vijayibhawa.models.TradingCategories;
import com.pelrorex.vijayibhawa.models.TrendingQuestion;
import com.vijayibhawa.R;

import java.util.ArrayList;
import java.util.List;

import app.listeners.OnGoingEventClickListener;
import app.listeners.TrendingQuestionClickListener;

import app.adapters.ItemBinder;
import app.adapters.RecyclerItemAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.network2.ResponseListener;
import app.network2.ApiHelper;

public class OnGoingEvent extends BaseActivity implements ResponseListener, ItemBinder {

    /**
     * -1 matches no position, so no chip is highlighted until this is set to a chip's index.
     */
    public int selectedCategory =  -1;

    public TextView toolbarTitle;
    /**
     * Trend id from the "id" extra; it goes into every request URL.
     */
    public String trendId;
    public RecyclerView eventList,trendingQuestionList;
    public RecyclerItemAdapter eventAdapter,questionAdapter;
    public final ArrayList<TrendingQuestion> questionList = new ArrayList<>();
    public final ArrayList<TradingCategories> categoryList = new ArrayList<>();
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbarTitle = findViewById(R.id.toolbarTitleTv);
        String title = getIntent().getStringExtra("title");
        trendId = getIntent().getStringExtra("id");
        toolbarTitle.setText(title);
        eventList = findViewById(R.id.event_list);
        trendingQuestionList = findViewById(R.id.trending_question_list);

        eventAdapter = new RecyclerItemAdapter(categoryList, R.layout.event_item, this, 2);
        eventList.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        eventList.setHasFixedSize(true);
        eventList.setAdapter(eventAdapter);

        questionAdapter = new RecyclerItemAdapter(questionList, R.layout.question_item, this, 3);
        trendingQuestionList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        trendingQuestionList.setHasFixedSize(true);
        trendingQuestionList.setAdapter(questionAdapter);

        // categoryList is empty at this point, so this first request is sent with code 1.
        fetchTrendDetails("ALL");
    }

    public final void fetchTrendDetails(String type) {
        // The first reply (code 1) also fills the category chips; later ones (code 2) only the
        // questions.
        ApiHelper ah = new ApiHelper(OnGoingEvent.this, "opinion_trading/trending_now_details.php?trend_id="+trendId+"&type="+type,categoryList.isEmpty() ? 1 : 2, "",true, this);
        ah.execute();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_on_going_event;
    }

    /**
     * A missing key or wrong type throws JSONException out of this method; with code 1 the chips
     * may already be refreshed before the questions fail.
     */
    @Override
    public final void onResponse(JSONObject response, int status_code) throws JSONException {
        // Code 1 rebuilds categoryList from data.types, a plain array of strings. Codes 1 and 2
        // rebuild questionList from data.trending_question. Both clear their list first, so a
        // repeated response replaces the rows.
        if (status_code == 1) {
            categoryList.clear();
            JSONObject dataObj = response.getJSONObject("data");
            JSONArray jsonArray = dataObj.getJSONArray("types");
            for (int i = 0; i < jsonArray.length(); i++) {
                // Each entry becomes one chip, e.g. ["ALL","X"] gives two chips in that order.
                String name = jsonArray.getString(i);
                TradingCategories tradingCategories = new TradingCategories();
                tradingCategories.name = name;
                categoryList.add(tradingCategories);
            }
            eventAdapter.notifyDataSetChanged();
        }
        if (status_code == 1 || status_code == 2) {
            questionList.clear();
            JSONObject object = response.getJSONObject("data");
            JSONArray jsonArray = object.getJSONArray("trending_question");
            for(int i=0;i<jsonArray.length();i++){
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // ques_id and user_answered_count must be integers, or the row throws and stops
                // the loop.
                int id = jsonObject.getInt("ques_id");
                String question = jsonObject.getString("question");
                int userAnsweredCount = jsonObject.getInt("user_answered_count");
                TrendingQuestion trendingQuestion = new TrendingQuestion();
                trendingQuestion.id = id;
                trendingQuestion.question = question;
                questionList.add(trendingQuestion);
            }
            questionAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void bindItem(View holder, List items, int position, int position_type) {
        if(position_type == 2){
            // Rows are taken from categoryList by position, and the same position is compared with
            // selectedCategory.
            TradingCategories tradingCategories = (TradingCategories) categoryList.get(position);
            TextView tv = holder.findViewById(R.id.trend_name);
            tv.setText(tradingCategories.name);
            // The listener gets the chip's position and category so a tap can act on that chip.
            tv.setOnClickListener(new OnGoingEventClickListener(this,position,tradingCategories));
            // Both branches set background and text color, since a recycled chip would otherwise
            // keep the old style.
            if (selectedCategory == position) {
                tv.setBackgroundResource(R.drawable.button_cornar_round);
                tv.setTextColor(getResources().getColor(R.color.white));
            } else {
                tv.setBackgroundResource(R.drawable.tab_bg);
                tv.setTextColor(getResources().getColor(R.color.dark_grey));
            }
        }
        if(position_type == 3) {
            TrendingQuestion trendingQuestion = (TrendingQuestion) questionList.get(position);
            TextView tv = holder.findViewById(R.id.trending_question);
            LinearLayout linearLayout = holder.findViewById(R.id.card_id);
            // Tapping the card passes this row's question to TrendingQuestionClickListener.
            linearLayout.setOnClickListener(new TrendingQuestionClickListener(this,trendingQuestion));
            tv.setText(trendingQuestion.question);
        }
    }

}

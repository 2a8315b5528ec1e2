/*
 * Lets the user pick the language to learn from the language string array and stores the chosen
 * code in preferences. The intent extra "key" sets the flow. With 0, or with the extra absent, a
 * pick goes on to NativeLanguageActivity. With 1 the back arrow is shown and a pick only closes
 * the screen. Each row pairs a code with a label from this activity's resources and a local name
 * from the localized context.
 */
package com.pridetec.conversation.activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kent.conversation.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppPreferences;
import unnamed.AppUtils;
import unnamed.LanguageAdapter;
import unnamed.LanguageItem;

public class LearnLanguageActivity extends AppCompatActivity {

    @BindView(R.id.rlHeader)
    public RelativeLayout rlHeader;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.ivBack)
    public ImageView ivBack;
    @BindView(R.id.rvLanguage)
    public RecyclerView rvLanguage;
    public AppPreferences prefs;
    public LanguageAdapter adapter;
    /**
     * Handed to the adapter while still empty. Rows are added after the adapter is attached, and
     * notifyDataSetChanged after the loop is what tells the adapter about them.
     */
    public List<LanguageItem> languages = new ArrayList<>();
    public int mode = 0;

    @OnClick(R.id.ivBack)
    public void clickBack(View v) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Below Android O (API 26) the screen is locked to portrait. On O and later the
        // orientation is left as it is here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // requestWindowFeature must run before setContentView, or the framework throws, so the
        // title and fullscreen setup come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        prefs = new AppPreferences(this);
        setContentView(R.layout.activity_choose_language);
        // Binding has to follow setContentView so the ids in activity_choose_language can be
        // found. ivBack is used right after this.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // A missing extra gives 0, so a plain launch takes the first-run path.
        mode = intent.getIntExtra("key", 0);
        // 0 là first run
        // 1 là chỉ đổi ngôn ngữ rồi quay lại
        if(mode == 1){
            ivBack.setVisibility(View.VISIBLE);
        }

        tvTitle.setText(AppUtils.getLocalizedContext(this).getString(R.string.language_selector_title));

        adapter = new LanguageAdapter(this, languages);
        adapter.setOnItemSelectedListener((data, position) -> onItemSelected(data, position));
        rvLanguage.setAdapter(adapter);
        rvLanguage.setLayoutManager(new LinearLayoutManager(this));

        String[] arry = getResources().getStringArray(R.array.array_language);
        for (int i = 0; i < arry.length; i++) {
            LanguageItem item = new LanguageItem();
            item.setCode(arry[i]);
            // Each array entry is lowercased to build resource names. For example, an entry "EN"
            // looks up the string "en" for the label and "en_name" for the local name.
            item.setLabel(getString(AppUtils.getResourceId(this, arry[i].toLowerCase(), "string")));
            item.setLocalName(AppUtils.getLocalizedContext(this).getString(AppUtils.getResourceId(this, arry[i].toLowerCase() + "_name", "string")));
            languages.add(item);

        }

        adapter.notifyDataSetChanged();
    }

    /**
     * data is the adapter's list and position is the tapped row. The code is saved before any next
     * screen starts.
     */
    private void onItemSelected(List data, int position) {
        LanguageItem language = (LanguageItem) data.get(position);
        prefs.setLearningLanguage(language.getCode());
        // Outside mode 1 the flow continues to choosing the native language. In every mode this
        // screen finishes, so Back does not return to it.
        if(mode != 1){
            startActivity(new Intent(this, NativeLanguageActivity.class));
        }
        finish();
    }

}

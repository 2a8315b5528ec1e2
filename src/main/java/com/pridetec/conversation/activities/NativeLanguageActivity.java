/*
 * Lets the user pick a native language from the preferred-language array, leaving out the learning
 * language already stored, and saves the choice in preferences. With the "key" extra absent or 0,
 * a pick opens MainActivity. With 1 the back arrow shows and a pick only closes the screen. The
 * layout and setup match LearnLanguageActivity. Only the title, source array, filter, stored
 * preference and next screen differ.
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

public class NativeLanguageActivity extends AppCompatActivity {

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
     * Handed to the adapter while empty and filled afterwards, so notifyDataSetChanged after the
     * loop is needed for the rows to appear.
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
        // Portrait is forced only below Android O (API 26).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // These window calls must precede setContentView, or requestWindowFeature throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        prefs = new AppPreferences(this);
        setContentView(R.layout.activity_choose_language);
        // Binding needs the content view set first, because ivBack is read right after.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // An absent extra gives 0, which leads on to MainActivity after a pick.
        mode = intent.getIntExtra("key", 0);
        // 0: chọn xong thì mở màn hình chính
        // 1: chỉ đổi ngôn ngữ rồi quay lại

        if(mode == 1){
            ivBack.setVisibility(View.VISIBLE);
        }

        tvTitle.setText(AppUtils.getLocalizedContext(this).getString(R.string.settings_native_title));

        adapter = new LanguageAdapter(this, languages);
        adapter.setOnItemSelectedListener((data, position) -> onItemSelected(data, position));
        rvLanguage.setAdapter(adapter);
        rvLanguage.setLayoutManager(new LinearLayoutManager(this));

        String[] arry = getResources().getStringArray(R.array.array_preferred_language);
        for (int i = 0; i < arry.length; i++) {
            // The chosen learning language is left out by exact, case-sensitive match. If nothing
            // is stored, equals(null) is false and every code is listed.
            if (!arry[i].equals(prefs.getLearningLanguage())) {
                LanguageItem item = new LanguageItem();
                item.setCode(arry[i]);
                // The lowercased code names both strings. For example, "FR" would use "fr" for the
                // label and "fr_name" for the local name, the second read through the localized
                // context.
                item.setLabel(getString(AppUtils.getResourceId(this, arry[i].toLowerCase(), "string")));
                item.setLocalName(AppUtils.getLocalizedContext(this).getString(AppUtils.getResourceId(this, arry[i].toLowerCase() + "_name", "string")));
                languages.add(item);
            }
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Reads the tapped row from the adapter's list and stores its code as the native language
     * before any navigation.
     */
    private void onItemSelected(List data, int position) {
        LanguageItem language = (LanguageItem) data.get(position);
        prefs.setNativeLanguage(language.getCode());
        // Only outside mode 1 does the flow go on to MainActivity. The screen always finishes, so
        // it is not left on the back stack.
        if(mode != 1){
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }
}

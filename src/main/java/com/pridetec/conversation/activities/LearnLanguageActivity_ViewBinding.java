/*
 * Binds LearnLanguageActivity's four views from a root view and wires the back arrow to clickBack,
 * then undoes all of it in unbind. Every lookup is required, so a layout missing one of these ids
 * fails when binding happens rather than later. The back view is kept in backView so unbind can
 * detach its listener after the target's fields are cleared.
 */
package com.pridetec.conversation.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kent.conversation.R;

public class LearnLanguageActivity_ViewBinding implements Unbinder {
	private LearnLanguageActivity target;

	public View backView;

	public LearnLanguageActivity_ViewBinding(final LearnLanguageActivity target, View source) {
		this.target = target;

		View view;
		target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rlHeader, "field 'rlHeader'", RelativeLayout.class);
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
		target.rvLanguage = Utils.findRequiredViewAsType(source, R.id.rvLanguage, "field 'rvLanguage'", RecyclerView.class);
		view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'clickBack'");
		target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
		backView = view;
		// DebouncingOnClickListener drops rapid repeat taps, so clickBack does not fire twice in a
		// row.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.clickBack(clickedView);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		LearnLanguageActivity target = this.target;
		// target is nulled on the first call, so a second unbind throws instead of clearing twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.rlHeader = null;
		target.tvTitle = null;
		target.rvLanguage = null;
		target.ivBack = null;

		backView.setOnClickListener(null);
		backView = null;
	}
}

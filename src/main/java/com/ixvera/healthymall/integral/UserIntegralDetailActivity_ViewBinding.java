/*
 * Connects UserIntegralDetailActivity's annotated view fields and its setClick handler to views
 * found under a root view, and releases them later. The constructor looks up each required view by
 * id, stores seven of them on the target, and wires the three tab headers to setClick. The header
 * views are also kept in viewd93, viewd91 and viewd8f so unbind can detach their listeners. unbind
 * works once; a second call throws because target has already been cleared.
 */
package com.ixvera.healthymall.integral;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.healthymall.wallet.R;

public class UserIntegralDetailActivity_ViewBinding implements Unbinder {
  private UserIntegralDetailActivity target;

  private View viewd93;

  private View viewd91;

  private View viewd8f;

  public UserIntegralDetailActivity_ViewBinding(UserIntegralDetailActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public UserIntegralDetailActivity_ViewBinding(final UserIntegralDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // A view id missing from the layout makes the lookup fail, and the quoted field or method name
    // appears in the error message.
    target.vSynopsisView = Utils.findRequiredView(source, R.id.v_synopsis_view, "field 'vSynopsisView'");
    target.tvSynopsis = Utils.findRequiredViewAsType(source, R.id.tv_synopsis, "field 'tvSynopsis'", TextView.class);
    target.vLessonView = Utils.findRequiredView(source, R.id.v_lesson_view, "field 'vLessonView'");
    target.tvLesson = Utils.findRequiredViewAsType(source, R.id.tv_lesson, "field 'tvLesson'", TextView.class);
    target.vAssessView = Utils.findRequiredView(source, R.id.v_assess_view, "field 'vAssessView'");
    target.tvAssess = Utils.findRequiredViewAsType(source, R.id.tv_assess, "field 'tvAssess'", TextView.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_synopsis, "method 'setClick'");
    viewd93 = view;
    // The debouncing listener drops rapid repeat clicks, then doClick forwards the clicked view;
    // setClick uses that view's id to pick the tab.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lesson, "method 'setClick'");
    viewd91 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_assess, "method 'setClick'");
    viewd8f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserIntegralDetailActivity target = this.target;
    // Clearing target first makes a repeated unbind fail at once instead of nulling the views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vSynopsisView = null;
    target.tvSynopsis = null;
    target.vLessonView = null;
    target.tvLesson = null;
    target.vAssessView = null;
    target.tvAssess = null;
    target.vpContent = null;

    // Removing the listeners drops their references to the activity, which the anonymous classes
    // hold through target.
    viewd93.setOnClickListener(null);
    viewd93 = null;
    viewd91.setOnClickListener(null);
    viewd91 = null;
    viewd8f.setOnClickListener(null);
    viewd8f = null;
  }
}

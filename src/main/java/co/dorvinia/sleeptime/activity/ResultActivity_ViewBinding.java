/*
 * Binds ResultActivity's back button and three title text fields and clears them again.
 * Construction resolves each id under the given view, or under the window's decor view, as a
 * required view of the field's type. unbind nulls the four fields and forgets the target, so a
 * second unbind throws IllegalStateException.
 */
package co.dorvinia.sleeptime.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dorvinia.sleeptime.R;

public class ResultActivity_ViewBinding implements Unbinder {
  private ResultActivity target;

  @UiThread
  public ResultActivity_ViewBinding(ResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResultActivity_ViewBinding(ResultActivity target, View source) {
    this.target = target;

    // Only these four fields are bound this way; recyclerView is looked up separately in onCreate.
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", Button.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.titleTimeText = Utils.findRequiredViewAsType(source, R.id.title_time_text, "field 'titleTimeText'", TextView.class);
    target.subTitleText = Utils.findRequiredViewAsType(source, R.id.subTitle_text, "field 'subTitleText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.titleText = null;
    target.titleTimeText = null;
    target.subTitleText = null;
  }
}

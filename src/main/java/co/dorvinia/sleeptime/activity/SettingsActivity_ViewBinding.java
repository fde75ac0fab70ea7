/*
 * Binds SettingsActivity's edit field, OK button and note text and clears them again. Each id is
 * resolved as a required view of the field's type under the source view, the decor view by
 * default. unbind nulls the three fields and the target, so calling it twice throws
 * IllegalStateException.
 */
package co.dorvinia.sleeptime.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dorvinia.sleeptime.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
    this.target = target;

    // The quoted field name only labels the error raised when the view is missing or has another
    // type.
    target.sleepPeriodEditText = Utils.findRequiredViewAsType(source, R.id.sleep_period, "field 'sleepPeriodEditText'", EditText.class);
    target.okBtn = Utils.findRequiredViewAsType(source, R.id.ok_btn, "field 'okBtn'", Button.class);
    target.infoText = Utils.findRequiredViewAsType(source, R.id.info_text, "field 'infoText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sleepPeriodEditText = null;
    target.okBtn = null;
    target.infoText = null;
  }
}

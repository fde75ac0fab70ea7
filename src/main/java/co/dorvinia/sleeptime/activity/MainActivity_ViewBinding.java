/*
 * Fills MainActivity's seven bound view fields and clears them again. The constructor looks up
 * each id under a source view, the window's decor view by default, and casts it to the field's
 * type. unbind nulls the same fields and drops the target reference, so a second call throws.
 * ButterKnife.bind(this) in MainActivity reaches this class, which is why that call must run after
 * setContentView.
 */
package co.dorvinia.sleeptime.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dorvinia.sleeptime.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes it throw, and the
    // quoted field name labels that error.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.firstSelection = Utils.findRequiredViewAsType(source, R.id.item1, "field 'firstSelection'", LinearLayout.class);
    target.secondSelection = Utils.findRequiredViewAsType(source, R.id.item2, "field 'secondSelection'", LinearLayout.class);
    target.thirdSelection = Utils.findRequiredViewAsType(source, R.id.item3, "field 'thirdSelection'", LinearLayout.class);
    target.nextBtn = Utils.findRequiredViewAsType(source, R.id.next_btn, "field 'nextBtn'", Button.class);
    target.settingsBtn = Utils.findRequiredViewAsType(source, R.id.appSettings, "field 'settingsBtn'", ImageButton.class);
    target.infoBtn = Utils.findRequiredViewAsType(source, R.id.appInfo, "field 'infoBtn'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local first lets the null check catch a repeated unbind before any field
    // is touched.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
    target.firstSelection = null;
    target.secondSelection = null;
    target.thirdSelection = null;
    target.nextBtn = null;
    target.settingsBtn = null;
    target.infoBtn = null;
  }
}

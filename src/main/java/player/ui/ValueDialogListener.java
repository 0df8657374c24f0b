/*
 * When the dialog is confirmed, saves the dialog's text through the settings' saveCustomValue and
 * shows a toast. The text is stored exactly as typed, with no check in this listener.
 */
package player.ui;

import android.content.DialogInterface;
import android.widget.EditText;

import app.util.Utils;

import com.player.activity.PlayerActivity;

import n.NPStringFog;

public class ValueDialogListener implements DialogInterface.OnClickListener {
  public final PlayerActivity activity;
  public final EditText input;

  public ValueDialogListener(PlayerActivity activity, EditText input) {
    this.activity = activity;
    this.input = input;
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    activity.settings.saveCustomValue(input.getText().toString());
    Utils.toast(NPStringFog.decode(new byte[]{}, "", 1.7036165E09F));
  }
}

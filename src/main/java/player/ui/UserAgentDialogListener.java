/*
 * When the dialog is confirmed, saves the typed text as the user agent setting and shows a toast.
 * Unlike the channel URL dialog, it sends no handler message.
 */
package player.ui;

import android.content.DialogInterface;
import android.widget.EditText;

import app.util.Utils;

import com.player.activity.PlayerActivity;

import n.NPStringFog;

public class UserAgentDialogListener implements DialogInterface.OnClickListener {
  public final PlayerActivity activity;
  public final EditText input;

  public UserAgentDialogListener(PlayerActivity activity, EditText input) {
    this.activity = activity;
    this.input = input;
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    activity.settings.saveUserAgent(input.getText().toString());
    Utils.toast(NPStringFog.decode(new byte[]{}, "", true));
  }
}

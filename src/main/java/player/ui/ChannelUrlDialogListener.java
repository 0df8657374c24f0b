/*
 * When the dialog is confirmed, saves the typed text as the channel list address in the activity's
 * settings. It then sends message 1003 to the activity's handler and shows a toast.
 */
package player.ui;

import android.content.DialogInterface;
import android.widget.EditText;

import app.util.Utils;

import com.player.activity.PlayerActivity;

import n.NPStringFog;

public class ChannelUrlDialogListener implements DialogInterface.OnClickListener {
  public final PlayerActivity activity;
  public final EditText input;

  public ChannelUrlDialogListener(PlayerActivity activity, EditText input) {
    this.activity = activity;
    this.input = input;
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    activity.settings.saveChannelUrl(input.getText().toString());
    // StatusUpdater also sends 1003 when the date matches its check, so both paths trigger the
    // same handler action.
    activity.handler.sendEmptyMessage(1003);
    Utils.toast(NPStringFog.decode(new byte[]{}, "", 1.541655548E09));
  }
}

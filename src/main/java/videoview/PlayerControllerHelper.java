/*
 * Fills a VideoController with prepare, control, status, player-control and completion widgets,
 * all built from the controller's own context, in one addControlWidgets call in that order.
 */
package videoview;

import android.content.Context;

import app.player.view.CompletionControlView;
import app.player.view.PlayerControlView;
import d3.VideoController;
import widget.ControlWidget;
import widget.PrepareWidget;
import widget.StatusWidget;

/**
 * Adds the default control widgets to a player's controller.
 */
public class PlayerControllerHelper {
	public static void setupController(VideoController controller) {
		Context context = controller.getContext();
		controller.addControlWidgets(new PrepareWidget(context), new ControlWidget(context), new StatusWidget(context),
				new PlayerControlView(context), new CompletionControlView(context));
	}
}

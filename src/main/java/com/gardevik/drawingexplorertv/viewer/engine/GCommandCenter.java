/*
 * Starts, switches and cancels commands for one view. executeCommand cancels the running command,
 * empties the selection set, and creates the registered class by reflection. It then injects the
 * view and params and calls Initial. cancel returns to the default type, which starts as cmdNone
 * mapped to the base GCommand.
 */
package com.gardevik.drawingexplorertv.viewer.engine;

import android.util.SparseArray;

import com.gardevik.drawingexplorertv.GDrawingScene;
import com.gardevik.drawingexplorertv.viewer.command.GCommandTypes;
import com.gardevik.drawingexplorertv.viewer.drawing.GSelectSet;

/**
 * Keeps at most one current command (none after a failed start). Types map to class names and are created through the
 * no-argument constructor.
 */
public class GCommandCenter {
	private GCommand currentCommand;
	private GView view;
	private SparseArray<String> classMap;
	private int defaulCommandType;

	public GCommandCenter(GView view) {
		this.view = view;
		currentCommand = null;
		classMap = new SparseArray<String>();
		registerCommand(GCommandTypes.cmdNone, GCommand.class);
		defaulCommandType = GCommandTypes.cmdNone;
		executeCommand(defaulCommandType, null);
	}

	/**
	 * Takes effect at the next cancel(); the running command is not changed.
	 */
	public void setDefaultCommandType(int type) {
		this.defaulCommandType = type;
	}

	public GCommand getCurrentCommand() {
		return this.currentCommand;
	}

	public void executeCommand(int type, Object[] params) {
		if (currentCommand != null) {
			currentCommand.Cancel();
		}
		{
			final GDrawingScene drawingscene = (GDrawingScene) view.getScene();
			final GSelectSet selSet = drawingscene.selSet();
			selSet.beginUpdate();
			selSet.clear();
			selSet.endUpdate();
		}
		
		// An unregistered type gives a null name, so Class.forName throws. The exception is caught
		// below, leaving no current command.
		final String commandClassName = classMap.get(type);
		try {
			currentCommand = (GCommand) Class.forName(commandClassName)
					.newInstance();
			// View and params are set before Initial because Initial reads params and a later
			// Cancel needs the view.
			currentCommand.setView(view);
			currentCommand.setParams(params);
			currentCommand.Initial();

		} catch (Exception e) {
			currentCommand = null;
		}
	}

	public void cancel() {
		executeCommand(defaulCommandType, null);
	};

	public void registerCommand(int type, Class<? extends GCommand> clazz) {
		// Registering a type again replaces the class registered earlier.
		classMap.put(type, clazz.getName());
	}
}

// Stand-in for the library's Model base class: own code written from the calls of the pendulum
// model, with only the members it uses.
package org.colos.ejs.library;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.TranslatorResourceUtil;
import org.opensourcephysics.tools.ToolForData;

public abstract class Model {
	protected static TranslatorResourceUtil __translatorUtil = null;
	protected String[] __theArguments = null;
	protected LauncherApplet __theApplet = null;
	protected boolean __shouldBreak = false;
	/** Hands data to the data tool registered with ToolForData.setTool() */
	protected final ToolForData _tools = new ToolForData();

	public abstract void _resetModel();
	public abstract void _initializeModel();
	public abstract void _stepModel();
	public abstract void _updateModel();
	public abstract void _freeMemory();
	public abstract View _getView();
	public abstract Simulation _getSimulation();

	/** The page of the given id for the locale, or null; models with pages override it */
	public HtmlPageInfo _getHtmlPageInfo(String pageID, LocaleItem localeItem) { return null; }

	public Simulation getSimulation() { return _getSimulation(); }
	public boolean _isApplet() { return __theApplet != null; }
	public LauncherApplet _getApplet() { return __theApplet; }

	public void _play() { getSimulation().play(); }
	public void _pause() { getSimulation().pause(); }
	public void _step() { getSimulation().step(); }
	public void _reset() { getSimulation().reset(); }
	public void _initialize() { getSimulation().initialize(); }

	public String _format(double value, String pattern) {
		return new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US)).format(value);
	}
}

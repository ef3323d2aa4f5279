// Stand-in for the library's TranslatorResourceUtil: looks keys up in the resource bundle of a
// model's class name for a locale.
package org.colos.ejs.library.utils;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class TranslatorResourceUtil {
	private final String bundleName;

	public TranslatorResourceUtil(String bundleName) { this.bundleName = bundleName; }

	/** The translation of the key, or null when there is none */
	public String getString(String key, LocaleItem localeItem) {
		try { return ResourceBundle.getBundle(bundleName, localeItem.getLocale()).getString(key); }
		catch (MissingResourceException exc) { return null; }
	}
}

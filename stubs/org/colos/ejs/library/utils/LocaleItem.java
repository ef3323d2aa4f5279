// Stand-in for the library's LocaleItem: a locale, or the default item "_default_".
package org.colos.ejs.library.utils;

import java.util.Locale;

public class LocaleItem {
	private static final LocaleItem DEFAULT = new LocaleItem("_default_", Locale.getDefault());
	private final String keyword;
	private final Locale locale;

	private LocaleItem(String keyword, Locale locale) {
		this.keyword = keyword;
		this.locale = locale;
	}

	/** The item of a name such as "_default_", "es" or "en_US"; null for a locale Java doesn't know */
	public static LocaleItem getLocaleItem(String name) {
		if (name == null) return null;
		if (DEFAULT.keyword.equals(name)) return DEFAULT;
		for (Locale locale : Locale.getAvailableLocales())
			if (!locale.toString().isEmpty() && locale.toString().equals(name)) return new LocaleItem(name, locale);
		return null;
	}

	public boolean isDefaultItem() { return this == DEFAULT; }
	public Locale getLocale() { return locale; }
	public String getKeyword() { return keyword; }

	@Override
	public boolean equals(Object other) {
		return other instanceof LocaleItem && keyword.equals(((LocaleItem) other).keyword);
	}

	@Override
	public int hashCode() { return keyword.hashCode(); }
}

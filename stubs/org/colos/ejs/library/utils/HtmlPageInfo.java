// Stand-in for the library's HtmlPageInfo: a page's locale, title and link.
package org.colos.ejs.library.utils;

public class HtmlPageInfo {
	private final LocaleItem localeItem;
	private final String title, link;

	public HtmlPageInfo(LocaleItem localeItem, String title, String link) {
		this.localeItem = localeItem;
		this.title = title;
		this.link = link;
	}

	public LocaleItem getLocaleItem() { return localeItem; }
	public String getTitle() { return title; }
	public String getLink() { return link; }
}

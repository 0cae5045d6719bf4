// Stand-in for the outside EJS library: a locale for the model's pages. "_default_" is the
// default item; any other name is a language tag.
package org.colos.ejs.library.utils;

import java.util.Locale;

public class LocaleItem {
	static private final LocaleItem DEFAULT = new LocaleItem(null);

	private final Locale locale; // null for the default item

	private LocaleItem(Locale _locale) {
		locale = _locale;
	}

	/**
	 * @return The default item for "_default_", the item of that language tag otherwise, null for null.
	 */
	static public LocaleItem getLocaleItem(String _name) {
		if (_name == null) return null;
		if ("_default_".equals(_name)) return DEFAULT;
		return new LocaleItem(Locale.forLanguageTag(_name));
	}

	public boolean isDefaultItem() {
		return locale == null;
	}

	@Override
	public boolean equals(Object _other) {
		return _other instanceof LocaleItem && java.util.Objects.equals(locale, ((LocaleItem) _other).locale);
	}

	@Override
	public int hashCode() {
		return java.util.Objects.hashCode(locale);
	}

} // end of class

/*
 * Passes localize(key) on to the GameContext given at construction. The inner LocaleFormat is
 * built with the default locale when each instance is created.
 */
package com.bratetra.framewrok.core;

import com.badlogic.gdx.utils.StringBuilder;

import java.text.MessageFormat;
import java.util.Locale;

public class Localizer {

	private GameContext context;
	public Localizer(GameContext context) {
		this.context = context;
	}
	public final String localize(String key) {
		return context.localize(key);
	}
	class LocaleFormat {

	    private MessageFormat messageFormat;
	    /**
	     * This is libGDX's StringBuilder, imported in place of java.lang's.
	     */
	    private StringBuilder cache = new StringBuilder();

	    /**
	     * 确定是否使用MessageFormat
	     */
	    public LocaleFormat(Locale locale, boolean autoFormat) {
	    	if (autoFormat) {
	    		// The pattern is empty. When autoFormat is false, messageFormat stays null.
	    		messageFormat = new MessageFormat("", locale);
	    	}
	    }
	}
	private LocaleFormat formatter = new LocaleFormat(Locale.getDefault(), true);
}

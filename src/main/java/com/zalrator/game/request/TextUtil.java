package com.zalrator.game.request;

public class TextUtil {

    /**
     * Escapes the raw control characters (new lines, tabs) that stand inside the string values
     * of a JSON text, so the text parses.
     */
    public static String string2Json(String s) {
        StringBuilder sb = new StringBuilder();
        boolean inString = false;
        boolean escaped = false;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // This applies only inside strings: a raw line break there becomes the two characters
            // \n, while breaks between tokens stay as they are.
            if (inString && !escaped && c == '\n') {
                sb.append("\\n");
            } else if (inString && !escaped && c == '\r') {
                sb.append("\\r");
            } else if (inString && !escaped && c == '\t') {
                sb.append("\\t");
            } else {
                sb.append(c);
                if (c == '"' && !escaped) {
                    inString = !inString;
                }
            }
            // An escape covers only the next character, so an escaped quote does not end the
            // string.
            escaped = inString && c == '\\' && !escaped;
        }
        return sb.toString();
    }
}

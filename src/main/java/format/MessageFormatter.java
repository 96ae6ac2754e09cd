package format;

/**
 * Fills "%s" placeholders of a message template with the given arguments, in order, for the
 * argument and state checks of AppHelper. Arguments left over without a placeholder are appended
 * in square brackets, so no argument is lost from the message.
 */
public final class MessageFormatter {
    private MessageFormatter() {
    }

    public static String format(String template, Object... args) {
        String text = String.valueOf(template);
        StringBuilder builder = new StringBuilder(text.length() + 16 * args.length);
        int start = 0;
        int next = 0;
        while (next < args.length) {
            int at = text.indexOf("%s", start);
            if (at == -1) {
                break;
            }
            builder.append(text, start, at).append(args[next++]);
            start = at + 2;
        }
        builder.append(text, start, text.length());
        if (next < args.length) {
            builder.append(" [").append(args[next++]);
            while (next < args.length) {
                builder.append(", ").append(args[next++]);
            }
            builder.append(']');
        }
        return builder.toString();
    }
}

package com.zendeno.utility.options.v1_0;

import com.zendeno.utility.assert_.v1_0.Assertion;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Getopt.
 */
public class Options {

    /**
     * The proxy helper for the OptionHandler.
     */
    protected OptionHandler handler;

    /**
     * The arguments passed to the main() of the Java application.
     */
    protected String args[];

    /**
     * The handler class for this option.
     */
    protected Class handlerClass;

    /**
     * This option handler's methods.
     */
    protected Method methods[];

    /**
     * The current position of this option handler.
     */
    protected int index;

    /**
     * Creates the proxy of the OptionHandler class.
     */
    public Options(String args[], Class handlerClass, OptionHandler handler) {
        this.args = args;
        index = 0; // this is incremented when it is consumed.
        this.handlerClass = handlerClass;
        // Only public methods, inherited ones included, are seen. Each option needs a public
        // method named "_" plus the option, e.g. "-passive 8000" calls _passive(8000). The list is
        // read once here.
        methods = handlerClass.getMethods();
        // Methods come from handlerClass but are invoked on handler. So handler must be an
        // instance of each method's declaring class, or invoke throws IllegalArgumentException,
        // which parse() does not catch.
        this.handler = handler;
    }

    /**
     * Execute begin.
     */
    protected void begin() {

        handler.begin(this);

    }

    /**
     * Execute end.
     */
    protected void end() {

        handler.end(this, index);

    }

    /**
     * Reports an error to the handler.
     */
    protected void error(String message) {

        handler.error(message);

    }

    /**
     * Returns the current token if it is Boolean value and consumes it.
     *
     * @return          the parameter
     */
    public Boolean getBoolean() {

        // Accepts "true" in any case. Matching only lets exact "true" or "false" through.
        return new Boolean(getToken());

    }

    /**
     * Returns the current token if it is Byte value and consumes it.
     *
     * @return          the parameter
     */
    public Byte getByte() {

        return new Byte(getToken());

    }

    /**
     * Returns the current token if it is Character value and consumes it.
     *
     * @return          the parameter
     */
    public Character getCharacter() {

        // Relies on ischar having checked for exactly one character. A missing token would throw
        // here.
        return new Character(getToken().charAt(0));

    }

    /**
     * Returns the current token if it is Double value and consumes it.
     *
     * @return          the parameter
     */
    public Double getDouble() {

        return new Double(getToken());

    }

    /**
     * Returns the current token if it is Float value and consumes it.
     *
     * @return          the parameter
     */
    public Float getFloat() {

        return new Float(getToken());

    }

    /**
     * Returns the current token if it is Integer value and consumes it.
     *
     * @return          the parameter
     */
    public Integer getInteger() {

        // Throws NumberFormatException on bad text. parse() only gets here after isint accepted
        // the same token.
        return new Integer(getToken());

    }

    /**
     * Returns the current token if it is Long value and consumes it.
     *
     * @return          the parameter
     */
    public Long getLong() {

        return new Long(getToken());

    }

    /**
     * Compares the length of the parameter types and
     * returns the handler whose param number is the most.
     *
     *
     * @param   methods the handler list which has same name
     * @return          the longest match method
     */
    protected Method getLongestMatchMethod(List methods) {

        // Starts below zero so a zero-parameter method can still win. Example: for "-debug false",
        // _debug() with 0 parameters and _debug(boolean) with 1 both match, and the 1-parameter
        // one is taken. On equal counts a method with no String parameter is taken over one with,
        // since a String matches almost any token: "-log false" calls _log(boolean), not
        // _log(String). Otherwise the earlier method in the list stays.
        int maxLength = -1;
        Method lastHandler = null;
        Iterator iter = methods.iterator();

        while (iter.hasNext()) {
            Method handler = (Method)iter.next();
            Class paramClass[] = handler.getParameterTypes();
            int length = paramClass.length;
            boolean morePrecise = (length == maxLength)
                && Arrays.asList(lastHandler.getParameterTypes()).contains(String.class)
                && !Arrays.asList(paramClass).contains(String.class);
            if (matchParamTypes(paramClass) && (length > maxLength || morePrecise)) {
                maxLength = length;
                lastHandler = handler;
            }
        }

        // Null when no overload matches the following tokens.
        return lastHandler;

    }

    /**
     * Returns the current token if it is option and consumes it.
     *
     * @return          the parameter
     */
    public String getOption() {

        // Drops only the first character. isOption has already checked it is '-' with at least one
        // character after it.
        return getToken().substring(1); // after '-' symbol

    }

    /**
     * Returns the current token if it is Short value and consumes it.
     *
     * @return          the parameter
     */
    public Short getShort() {

        return new Short(getToken());

    }

    /**
     * Returns the current token and consumes it.
     *
     * @return          the parameter
     */
    public String getString() {

        return getToken();

    }

    /**
     * Returns the current token and consumes it.
     *
     * @return          the parameter
     */
    protected String getToken() {

        // Past the end it returns null without moving index.
        return (index < args.length) ? args[index++] : null;

    }

    /**
     * Returns true if a token exists at the given offset.
     *
     * @return          the status whether it has token
     */
    protected boolean hasToken(int depth) {

        // depth counts from the current position, so depth 0 is the next unconsumed token.
        return (index + depth < args.length);

    }

    /**
     * Returns true if the given position token is option.
     *
     * @return          the status whether it is option
     */
    public boolean isOption(int depth) {

        // A lone "-" is not an option. Neither is any token not starting with '-'. Either ends the
        // option loop in parse().
        return (hasToken(depth) && peekToken(depth).startsWith("-") && peekToken(depth).length() >= 2);

    }

    /**
     * Returns true if the given position token is string.
     *
     * @return          the status whether it is string
     */
    public boolean isString(int depth) {

        // A String parameter may not start with '-', so a following option is never taken as a
        // value. Numeric checks lack this rule: "-5" matches an int parameter.
        return (hasToken(depth) && !peekToken(depth).startsWith("-"));

    }

    /**
     * Returns true if the given position token is Boolean value expression.
     *
     * @return          the status whether it is Boolean
     */
    public boolean isboolean(int depth) {

        // Case-sensitive: "TRUE" is not a boolean here, though it can still match a String
        // parameter.
        return (hasToken(depth) &&
               (peekToken(depth).equals("true") || peekToken(depth).equals("false")));

    }

    /**
     * Returns true if the given position token is Byte value expression.
     *
     * @return          the status whether it is Byte
     */
    public boolean isbyte(int depth) {

        if (hasToken(depth)) {
            try {
                // Parsed only to test; the value is parsed again when consumed. Out-of-range text
                // such as "300" fails.
                Byte.parseByte(peekToken(depth));
                return true;
            } catch (NumberFormatException e) {
            }
        }
        return false;

    }

    /**
     * Returns true if the given position token is Character value.
     *
     * @return          the status whether it is Character
     */
    public boolean ischar(int depth) {

        // Any one-character token counts, including a digit.
        return (hasToken(depth) && (peekToken(depth).length() == 1));

    }

    /**
     * Returns true if the given position token is Double value expression.
     *
     * @return          the status whether it is Double
     */
    public boolean isdouble(int depth) {

        if (hasToken(depth)) {
            try {
                // Accepts whatever Double.parseDouble accepts, e.g. "1e3" or "NaN".
                Double.parseDouble(peekToken(depth));
                return true;
            } catch (NumberFormatException e) {
            }
        }
        return false;

    }

    /**
     * Returns true if the given position token is Float value expression.
     *
     * @return          the status whether it is Float
     */
    public boolean isfloat(int depth) {

        if (hasToken(depth)) {
            try {
                Float.parseFloat(peekToken(depth));
                return true;
            } catch (NumberFormatException e) {
            }
        }
        return false;

    }

    /**
     * Returns true if the given position token is Integer value expression.
     *
     * @return          the status whether it is Integer
     */
    public boolean isint(int depth) {

        if (hasToken(depth)) {
            try {
                Integer.parseInt(peekToken(depth));
                return true;
            } catch (NumberFormatException e) {
            }
        }
        return false;

    }

    /**
     * Returns true if the given position token is Long value expression.
     *
     * @return          the status whether it is Long
     */
    public boolean islong(int depth) {

        if (hasToken(depth)) {
            try {
                Long.parseLong(peekToken(depth));
                return true;
            } catch (NumberFormatException e) {
            }
        }
        return false;

    }

    /**
     * Returns true if the given position token is Short value expression.
     *
     * @return          the status whether it is Short
     */
    public boolean isshort(int depth) {

        if (hasToken(depth)) {
            try {
                Short.parseShort(peekToken(depth));
                return true;
            } catch (NumberFormatException e) {
            }
        }
        return false;

    }

    /**
     * Returns the handler methods with the given name, or null if there is none.
     *
     * @return          the matching methods
     */
    protected List listMethods(String name) {

        List list = new ArrayList();

        for (int i = 0; i < methods.length; i++) {
            Method handler = methods[i];

            if (handler.getName().equals(name)) {
                list.add(handler);
            }
        }

        // Null, not an empty list, tells parse() the option is unknown.
        return (!list.isEmpty()) ? list : null;

    }

    /**
     * Creates a parameter list from given param types for the last handler.
     *
     * @param   paramClass      the class list of the matched handler
     * @return                  the appropriate parameters
     */
    protected Object[] makeParameters(Class paramClass[]) {

        // Must run only after matchParamTypes accepted the same tokens. It consumes one token per
        // parameter, in order.
        Object param[] = new Object[paramClass.length]; // array

        for (int i = 0; i < paramClass.length; i++) { // obtain param

            if (paramClass[i] == byte.class) {
                param[i] = getByte();
            } else if (paramClass[i] == short.class) {
                param[i] = getShort();
            } else if (paramClass[i] == int.class) {
                param[i] = getInteger();
            } else if (paramClass[i] == long.class) {
                param[i] = getLong();
            } else if (paramClass[i] == float.class) {
                param[i] = getFloat();
            } else if (paramClass[i] == double.class) {
                param[i] = getDouble();
            } else if (paramClass[i] == char.class) {
                param[i] = getCharacter();
            } else if (paramClass[i] == boolean.class) {
                param[i] = getBoolean();
            } else if (paramClass[i] == String.class) {
                param[i] = getString();
            } else {
                // Only the nine types above can be filled. matchParamTypes already rejects methods
                // with any other parameter type, so none reach here.
                Assertion.unreachable();
            }

        }

        return param;

    }

    /**
     * Returns the status whether the following tokens match
     * the given parameter types.
     *
     * @param   paramClass      the parameter types
     * @return                  the status whether they match
     */
    protected boolean matchParamTypes(Class paramClass[]) {

        // Offset i is relative to the token after the option name, which getOption has already
        // consumed. A method with no parameters always matches.
        for (int i = 0; i < paramClass.length; i++) { // obtain param

            if (!((paramClass[i] == byte.class && isbyte(i)) ||
                  (paramClass[i] == short.class && isshort(i)) ||
                  (paramClass[i] == int.class && isint(i)) ||
                  (paramClass[i] == long.class && islong(i)) ||
                  (paramClass[i] == float.class && isfloat(i)) ||
                  (paramClass[i] == double.class && isdouble(i)) ||
                  (paramClass[i] == char.class && ischar(i)) ||
                  (paramClass[i] == boolean.class && isboolean(i)) ||
                  (paramClass[i] == String.class && isString(i)))) {
                return false;
            }

        }

        return true;

    }

    /**
     * Parses the specified arguments.
     */
    public void parse() {

        begin();

        // Stops at the first non-option token. That token and the rest stay unconsumed, and their
        // start index goes to end().
        while (hasToken(0) && isOption(0)) {

            String option = getOption();
            List handlers = listMethods("_" + option); // identify

            // The option token is already consumed. E.g. in "-foo 3 -debug", after the unknown
            // -foo the token "3" is not an option, so the loop ends there.
            if (handlers == null) {
                error("Error! Unknown option: -" + option);
                continue;
            }

            Method handler = getLongestMatchMethod(handlers);

            // No parameters are consumed on this path. E.g. "-passive abc" leaves "abc" as the
            // next token, and the loop ends on it.
            if (handler == null) {
                error("Error! Missing parameters or illegal parameters for option: -" + option);
                continue;
            }

            try {
                Object params[] = makeParameters(handler.getParameterTypes());
                // InvocationTargetException wraps an exception thrown by the handler method. Its
                // parameters are already consumed and parsing goes on.
                handler.invoke(this.handler, params);
            } catch (InvocationTargetException e) {
                error("Error! During invoking the method: _" + option + "()");
            } catch (IllegalAccessException e) {
                error("Error! Method muse be public: _" + option + "()");
            }

        }

        end();
    }

    /**
     * Parses the arguments with the given OptionHandler.
     *
     * @param   params      the parameter which comes from the console
     */
    public static OptionHandler parse(String params[], OptionHandler handler) {

        return parse(params, handler.getClass(), handler);

    }

    /**
     * Parses the arguments with the given OptionHandler,
     * and finally returns the instance of the OptionHandler.
     *
     * @param   params      the parameter which comes from the console
     */
    public static OptionHandler parse(String params[], Class handlerClass, OptionHandler handler) {

        // Returns the same handler that was passed in, so callers can read what the options set on
        // it.
        Options option = new Options(params, handlerClass, handler);
        option.parse();

        return handler;

    }

    /**
     * Returns token which depends on the specified offset
     * without consuming it.
     *
     * @param   offset      the offset from the current position
     * @return              the result token
     */
    protected String peekToken(int offset) {

        return (index + offset < args.length) ? args[index + offset] : null;

    }

}

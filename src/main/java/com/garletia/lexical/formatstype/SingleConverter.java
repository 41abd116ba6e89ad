package com.garletia.lexical.formatstype;

import com.garletia.flatfile.lexical.ErrorHandler;
import com.garletia.flatfile.lexical.LexicalException;
import com.garletia.lexical.formatstype.validation.Condition;
import com.garletia.lexical.formatstype.validation.FormatTypeFunction;

/**
 * Class with action with associated conditions
 */
public class SingleConverter extends ConditionedAction<String>
                             implements TypeFormatConverter<String, String> {

    /**
     * The function run by convert. It is set once in the constructor.
     */
    private FormatTypeFunction<String, String> action;

    /**
     * Constructor for single converter and action
     * @param action Action to perform on parameter based the parameters
     */
    public SingleConverter(FormatTypeFunction<String, String> action) {
        this.action = action;
    }

    /**
     * Adds a specific conditions to the action
     * @param condition Incoming condition
     * @return  this
     */
    public SingleConverter withCondition(Condition condition) {
        addCondition(condition);
        // Returns this so a condition can be chained onto construction, as StringConverter and
        // StringFormatter do.
        return this;
    }

    /**
     * Converts the value to the proper form
     * @param value Value to convert
     * @param errorHandler  The error handler
     * @param typeFormat    The type format parameters
     * @return  The converted value
     * @throws LexicalException Thrown on error condition
     */
    @Override
    public String convert(String value, ErrorHandler errorHandler,
                          TypeBaseFormat typeFormat) throws LexicalException {
        // Hands the action, handler, format and value to ConditionedAction together with the
        // conditions added here.
        return executeWithCondition(action, errorHandler, typeFormat, value);
    }
}

package com.norlabex.common.client.grasp;

/**
 * The client properties matrix used at client side to determined the ID of a property.
 *
 */
public class AttributeType
{

    /**
     * The background color of the answer.
     */
    public static final int SNPA_ANSWER_BACKGROUND = 1;

    /**
     * IDs run 1 through 14 with no gaps or repeats. Because the number identifies the property,
     * existing values must not change.
     */
    public static final int SNPA_ANSWER_FOREGROUND = 2;

    public static final int SNPA_QUESTION_BACKGROUND = 3;

    public static final int SNPA_QUESTION_FOREGROUND = 4;

    public static final int SNPA_HISTORY_BACKGROUND = 5;

    public static final int SNPA_HISTORY_FOREGROUND = 6;

    public static final int SNPA_BRIEF_BACKGROUND = 7;

    public static final int SNPA_BRIEF_FOREGROUND = 8;

    public static final int SNPA_INFO_BACKGROUND = 9;

    public static final int SNPA_INFO_FOREGROUND = 10;

    public static final int SNPA_TITLE = 11;

    public static final int SNPA_QUESTION_ROWS = 12;

    public static final int SNPA_LOGO_BACKGROUND = 13;

    public static final int SNPA_LOGO_FOREGROUND = 14;

}

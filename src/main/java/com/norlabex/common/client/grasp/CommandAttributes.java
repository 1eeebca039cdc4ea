package com.norlabex.common.client.grasp;

/*
 * Defines constants for the colors and layout used in presenting different
 * pieces of text information.
 */
public interface CommandAttributes{

/* answer text */
public final static int ANSWER_BACKGROUND    = 1;
public final static int ANSWER_FOREGROUND    = 2;
/* question text */
public final static int QUESTION_BACKGROUND  = 3;
public final static int QUESTION_FOREGROUND  = 4;
/* history text */
public final static int HISTORY_BACKGROUND   = 5;
public final static int HISTORY_FOREGROUND   = 6;
/* Brief text */
public final static int BRIEF_BACKGROUND     = 7;
public final static int BRIEF_FOREGROUND     = 8;
/* Info text */
public final static int INFO_BACKGROUND      = 9;
public final static int INFO_FOREGROUND      = 10;

/**
 * TITLE and QUESTION_ROWS are keys too, not colors. Every constant here holds a distinct value
 * from 1 to 14, so a new one needs an unused number.
 */
public final static int TITLE                = 11;

public final static int QUESTION_ROWS        = 12;
/* Logo */
public final static int LOGO_BACKGROUND      = 13;
public final static int LOGO_FOREGROUND      = 14;

} // interface CommandAttributes

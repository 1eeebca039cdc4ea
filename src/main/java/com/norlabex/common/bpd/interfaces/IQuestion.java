/*
 * A process definition presenting a question through response, info and main area forms and a list
 * of answers, with a locale holding its texts and colours.
 */
package com.norlabex.common.bpd.interfaces;

public
interface  IQuestion
  extends   IProcessDefinition
{
  boolean        getVisibleInHistory();
  IResponseAreaForm  getIResponseAreaForm();
  IInfoAreaForm      getIInfoAreaForm();
  IMainAreaForm      getIMainAreaForm();
  IAnswer[]          getIAnswers();
  IAnswer            getIAnswer(int index);
  int                getNumberAnswers();
  IQuestion.ILocale  getIQuestionLocale();

  /**
   * The nested locale extends IObjectDefinition.ILocale and returns its own type from
   * matchIQuestionVariant.
   */
  interface ILocale extends IObjectDefinition.ILocale
  {
    IQuestion.ILocale  matchIQuestionVariant      (String variant);
    String          getShortDescription   ();
    String          getQuestionText       ();
    String          getInfoText           ();
    IFullColour    getIFullColour       ();
    IInfoColour    getIInfoColour       ();
  }
}

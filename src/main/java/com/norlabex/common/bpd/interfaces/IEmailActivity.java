/*
 * External activity for a mail message, with an int type, an out field for the result and
 * attachments. The from, to, cc, bcc, subject, body, mail user and mail password values are each
 * wrapped in a small nested type that yields an IJavascriptFunction.
 */
package com.norlabex.common.bpd.interfaces;

public interface IEmailActivity extends IExternalActivity{

	public int getType();
	public IOutField getIResult();
	public IFrom getIFrom();
	public ITo getITo();
	public ICC getICC();
	public IBCC getIBCC();
	public ISubject getISubject();
	public IBody getIBody();
	/**
	 * Attachments are field definition references, read as an array, by int index or as a count.
	 */
	public IFieldDefinitionReference [] getIAttachments();
	public IFieldDefinitionReference getIAttachment(int i);
	public int getNumberAttachments();
	public IMailUser getIMailUser();
	public IMailPassword getIMailPassword();
	
	public interface IFrom{
		public IJavascriptFunction getIFrom();
	}
	public interface ITo{
		public IJavascriptFunction getITo();
	}
	public interface ICC{
		public IJavascriptFunction getICc();
	}
	public interface IBCC{
		public IJavascriptFunction getIBcc();
	}
	public interface ISubject{
		public IJavascriptFunction getISubject();
	}
	public interface IBody{
		public IJavascriptFunction getIBody();
	}
	public interface IMailUser{
		public IJavascriptFunction getIMailUser();
	}
	public interface IMailPassword{
		public IJavascriptFunction getIMailPassword();
	}
}

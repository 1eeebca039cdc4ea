package com.norlabex.common.bpd.interfaces;

/**
 * View over a record definition, reached through its reference, listing the field views shown for
 * it.
 */
public interface IRecordViewDefinition extends ITypeDefinition
{

    /**
     * The RecordDefinitionReference containing the actual RecordDeinifion for which this RecordView is defined.
     */
	public IRecordDefinitionReference getIRecordDefinitionRef();


    /**
     * Attribute containing the TreeNodeRender used in the generated tree or null if no tree is relevant for the RecrodView defined
     */
	public ITreeNodeRenderer getIRenderer();


    /**
     * 	Array containing the FieldViews defined for the RecordView
     */
	public IFieldView[] getIFieldViews();


	public IFieldView getIFieldView(int index);


	public int getNumberFieldViews();
}

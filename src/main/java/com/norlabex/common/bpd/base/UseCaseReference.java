package com.norlabex.common.bpd.base;

import com.norlabex.common.bpd.base.analysers.IAnalyserFactory;
import com.norlabex.common.bpd.base.analysers.IReference;
import com.norlabex.common.bpd.base.analysers.ISearchCriterion;
import com.norlabex.common.bpd.interfaces.IUseCase;
import com.norlabex.common.bpd.interfaces.IUseCaseReference;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A reference whose target must be a UseCase. The target itself is resolved by the inherited
 * reference logic.
 */
public class UseCaseReference
	extends ObjectDefinitionReference
	implements IUseCaseReference
{

	public UseCaseReference()
	{
		super();
	}

	public UseCaseReference(Node e, Converter c)
	{
		super(e, c);
	}

	public String getTypeName() {return "UseCaseReference";}


	/** Copies all the attribute and element data from the given replica.
	 *
	 * @param src the object to clone.
	 */
	public void copyFrom(Object src)
	{
		super.copyFrom(src);
	}
	/** Creates a new instance of the same type with all the values
	 * duplicated.
	 *
	 * @return a new duplicated copy of this object 
	 */
	public UseCaseReference cloneShallow()
	{
		// Only inherited state is copied, since this type adds no fields of its own.
		UseCaseReference _c = new UseCaseReference();
		_c.copyFrom(this);
		return _c;
	}

	protected void addAttributes(StringBuffer _sb)
	{
		super.addAttributes(_sb);
	}

	protected void addElements(StringBuffer _sb, boolean localeWritten)
	{
		super.addElements(_sb, false);
	}


	/**
	 * generate an element node based on this object.
	 * @param _d the document that is the root of the returned object
	 * @return the generated element node.
	 */
	public Node getElementNode(Document _d)
	{
		Element _e  = _d.createElement("UseCaseReference");
		getElementContents(_d, _e);
		return _e;
	}

	protected void getElementContents(Document _d, Element _e)
	{
		super.getElementContents(_d, _e);
	}

	public List<IReference> findReferences(
		ISearchCriterion criterion,
		IAnalyserFactory factory,
		String loc,
		String objectType)
	{
		List<IReference> _results = new ArrayList<IReference>();
		// The inherited results are copied into a fresh list, so callers may change the returned
		// list freely.
		_results.addAll(
			super.findReferences(criterion, factory, loc, objectType));
		return _results;
	}


	/** Returns the use case referred to by the reference.
	 * <p>This attribute is a computed value, thus it cannot be
	 *set.
	 *	@return the use case referred to.
	 */ 
	public final UseCase getUseCase()
	{
		// The cast relies on canReference admitting only UseCase targets. A target of another type
		// would make this throw ClassCastException.
		return (UseCase)getObject();
	}

	/** Returns the UseCase referred to by the reference.
	 *@return the UseCase referred to.
	 */ 
	public IUseCase getIUseCase()
	{
		return this.getUseCase();
	}

	/**Indicates whether the given object may be used as the target
	 *of this reference.
	 *@param _o the object to test for compatibility
	 *@return true if the object is a valid target for the reference.
	 */ 
	public boolean canReference(Object _o)
	{
		// Keep this test and getReferenceableType naming the same type.
		return _o instanceof UseCase;
	}

	/**Returns the name of referenced type.
	 *@return the name of referenced type.
	 */ 
	public String getReferenceableType()
	{
		return "UseCase";
	}
}

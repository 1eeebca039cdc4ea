/*
 * Walks a form's layout tree, starting from a root pane, and turns it into transport objects for
 * the client. It can look up a single pane by its reference and return that pane's resolved layout
 * manager name or its name/value properties. It can also flatten the whole tree of containers into
 * a list of group transportables, named by dotted paths. The root container must be an ILayoutPane
 * or null. A null root yields an empty string, an empty array or an empty list. The model provider
 * is consulted only to resolve layout manager references.
 */
package com.norlabex.common.channel.grasp;

import com.norlabex.common.bpd.interfaces.ILayoutChildFormComponent;
import com.norlabex.common.bpd.interfaces.ILayoutContainer;
import com.norlabex.common.bpd.interfaces.ILayoutGroup;
import com.norlabex.common.bpd.interfaces.ILayoutPane;
import com.norlabex.common.bpd.interfaces.INameValuePair;
import com.norlabex.common.bpd.interfaces.IOrderedLayoutChild;
import com.norlabex.common.client.grasp.FORM_LAYOUT_GROUP_ITEM_Transportable;
import com.norlabex.common.client.grasp.FORM_LAYOUT_GROUP_Transportable;
import com.norlabex.common.client.grasp.LAYOUT_MANAGER_PROPERTY_Transportable;

import java.util.ArrayList;
import java.util.List;

public class LayoutManagerMapper {
	/**
	 * Treated as the root pane by every public method, which cast it to ILayoutPane; any other
	 * container type fails with a ClassCastException.
	 */
	private final ILayoutContainer rootContainer;
	private final IModelProvider modelProvider;
	/**
	 * Copied into every group transportable so that the client can tie the groups to their form.
	 */
	private final int formId;

	/**
	 * Collects name/value pairs as property transportables. A fresh list is made for each pane,
	 * group or item, so their properties never mix.
	 */
	private static class PropertyList extends ArrayList<LAYOUT_MANAGER_PROPERTY_Transportable> {
		public PropertyList() {
		}

		private static final long serialVersionUID = 6700591526872589690L;

		/**
		 * A null array adds nothing, so callers get an empty property array rather than a failure.
		 */
		void addProperties(INameValuePair[] nvpairs) {
			if (nvpairs != null) {
				for (INameValuePair nameValuePair : nvpairs) {
					LAYOUT_MANAGER_PROPERTY_Transportable transportable = new LAYOUT_MANAGER_PROPERTY_Transportable();
					transportable.setName(nameValuePair.getName());
					transportable.setValue(nameValuePair.getValue());
					add(transportable);
				}
			}
		}

		LAYOUT_MANAGER_PROPERTY_Transportable[] toTypedArray() {
			return toArray(new LAYOUT_MANAGER_PROPERTY_Transportable[size()]);
		}
	}

	public LayoutManagerMapper(IModelProvider modelProvider, ILayoutContainer layoutContainer, int formId) {
	    this.modelProvider = modelProvider;
        this.rootContainer = layoutContainer;
        this.formId = formId;
    }

    /**
     * Returns "" when the root is null or no pane in the tree has the given reference. The
     * provider is called only for the pane that matches, so other panes' references are never
     * resolved.
     */
    public String getLayoutManagerName(String paneName) {
		ILayoutPane pane = (ILayoutPane) rootContainer;

		if (pane != null) {

			IOrderedLayoutChild found = locateWithinPane(paneName, pane);

			// A null result fails this test, which sends the not-found case to the empty-string
			// return.
			if (found instanceof ILayoutContainer) {
			    ILayoutContainer layoutContainer = (ILayoutContainer) found;
				return modelProvider.resolveLayoutManager(layoutContainer.getLayoutManagerObjectReference());
			}
		}

		return "";
	}

	/**
	 * Depth-first search in pre-order: the pane itself is checked before its children, and only
	 * child panes are searched, not groups. Matching panes nested inside groups are therefore not
	 * found. The loop condition stops at the first match, so with duplicate references the
	 * earliest pane in child order wins. For example, a root "notMe" with a child "findMe" returns
	 * the child. Every visited pane needs a non-null pane reference, since equals is called on it.
	 */
	private IOrderedLayoutChild locateWithinPane(String paneName, ILayoutPane pane) {
		IOrderedLayoutChild found = null;

		if (pane.getPaneReference().equals(paneName)) {
			found = pane;
		}

		else {
			IOrderedLayoutChild[] children = pane.getIChildrens();

			if (children != null) {

				for (int i = 0; i < children.length && found == null; i++) {
					IOrderedLayoutChild orderedLayoutChild = children[i];

					if (orderedLayoutChild instanceof ILayoutPane) {
						ILayoutPane layoutPane = (ILayoutPane) orderedLayoutChild;
						found = locateWithinPane(paneName, layoutPane);
					}

				}

			}
		}

		return found;
	}

	/**
	 * When no pane matches, or the matching pane has no pairs, the result is an empty array, not
	 * null.
	 */
	public LAYOUT_MANAGER_PROPERTY_Transportable[] getLayoutManagerProperties(String paneName) {
		PropertyList properties = new PropertyList();

		ILayoutPane pane = (ILayoutPane) rootContainer;

		if (pane != null) {
			IOrderedLayoutChild found = locateWithinPane(paneName, pane);
			if (found != null) {
				INameValuePair[] nvpairs = found.getINvpairs();
				properties.addProperties(nvpairs);
			}
		}

		return properties.toTypedArray();
	}

	/**
	 * The root pane comes first in the list, then every nested container in pre-order, each under
	 * its dotted path. For example, a root "main" holding group "g1", which holds pane "p2", gives
	 * "main", "main.g1" and "main.g1.p2".
	 */
	public List<FORM_LAYOUT_GROUP_Transportable> getLayoutGroupTransportables() {
		List<FORM_LAYOUT_GROUP_Transportable> transportables = new ArrayList<FORM_LAYOUT_GROUP_Transportable>();

		ILayoutPane pane = (ILayoutPane) rootContainer;

		if (pane != null) {
			String path = pane.getPaneReference();
			addContainerToTransportables(transportables, path, pane);
			addGroupsForContainer(transportables, pane, path);
		}

		return transportables;
	}

	/**
	 * Recurses into every child container, whether group or pane, extending the path with the
	 * child's name. A container's group transportable is therefore added before those of its
	 * descendants.
	 */
	private void addGroupsForContainer(List<FORM_LAYOUT_GROUP_Transportable> transportables, ILayoutContainer container, String path) {
		IOrderedLayoutChild[] orderedLayoutChildren = container.getIChildrens();

		if (orderedLayoutChildren == null) {
			return;
		}

		for (IOrderedLayoutChild orderedLayoutChild : orderedLayoutChildren) {

			if (orderedLayoutChild instanceof ILayoutContainer) {
				ILayoutContainer subContainer = (ILayoutContainer) orderedLayoutChild;
				// If getName returns null, string concatenation makes this segment the literal
				// "null".
				String currentPath = path + "." + getName(subContainer);

				addContainerToTransportables(transportables, currentPath, subContainer);
				addGroupsForContainer(transportables, subContainer, currentPath);
			}

		}
	}

	/**
	 * Builds one group transportable. Its items are the container's direct children, and its own
	 * properties are the container's name/value pairs.
	 */
	private void addContainerToTransportables(List<FORM_LAYOUT_GROUP_Transportable> transportables, String currentPath, ILayoutContainer container) {
		FORM_LAYOUT_GROUP_Transportable transportable = new FORM_LAYOUT_GROUP_Transportable();
		transportable.setLayoutManagerName(modelProvider.resolveLayoutManager(container.getLayoutManagerObjectReference()));
		transportable.setName(currentPath);
		transportable.setFormID(formId);
		List<FORM_LAYOUT_GROUP_ITEM_Transportable> itemTransportables = createFormLayoutGroupItemTransportables(container, currentPath);
		transportable.setItems_Transportables(itemTransportables.toArray(new FORM_LAYOUT_GROUP_ITEM_Transportable[itemTransportables.size()]));
		PropertyList properties = new PropertyList();
		properties.addProperties(container.getINvpairs());
		transportable.setProperties_Transportables(properties.toTypedArray());
		transportables.add(transportable);
	}

	/**
	 * Groups are named by their group name and panes by their pane reference. Any other container
	 * type gives null.
	 */
	private String getName(ILayoutContainer layoutContainer) {

		if (layoutContainer instanceof ILayoutGroup) {
			ILayoutGroup group = (ILayoutGroup) layoutContainer;
			return group.getName();
		}

		else if (layoutContainer instanceof ILayoutPane) {
			ILayoutPane pane = (ILayoutPane) layoutContainer;
			return pane.getPaneReference();
		}

		else {
			return null;
		}

	}

	/**
	 * Makes one item per direct child, in child order. A component child is named by its component
	 * name and carries that child's properties. A container child is named by the same dotted path
	 * as its own group transportable, which links the two, and carries no properties here, because
	 * those go on its group transportable. Any other child gives an unnamed item with an empty
	 * property array.
	 */
	private List<FORM_LAYOUT_GROUP_ITEM_Transportable> createFormLayoutGroupItemTransportables(ILayoutContainer group, String path) {
		IOrderedLayoutChild[] layoutChildren = group.getIChildrens();
		List<FORM_LAYOUT_GROUP_ITEM_Transportable> formLayoutGroupItemTransportables = new ArrayList<FORM_LAYOUT_GROUP_ITEM_Transportable>();

		for (int i = 0; layoutChildren != null && i < layoutChildren.length; i++) {
			FORM_LAYOUT_GROUP_ITEM_Transportable itemTransportable = new FORM_LAYOUT_GROUP_ITEM_Transportable();
			IOrderedLayoutChild child = layoutChildren[i];
			PropertyList properties = new PropertyList();

			if (child instanceof ILayoutChildFormComponent) {
				ILayoutChildFormComponent orderedChild = (ILayoutChildFormComponent) child;
				itemTransportable.setName(orderedChild.getIComponent().getName());
				properties.addProperties(child.getINvpairs());
			}

			else if (child instanceof ILayoutContainer) {
				ILayoutContainer subgroup = (ILayoutContainer) child;
				itemTransportable.setName(path + "." + getName(subgroup));
			}

			itemTransportable.setProperties_Transportables(properties.toTypedArray());
			formLayoutGroupItemTransportables.add(itemTransportable);
		}

		return formLayoutGroupItemTransportables;
	}
}

/*
 * Vertex that adds an icon, a label and a flag saying whether it holds the label.
 */
package com.norlabex.common.bpd.interfaces;

public interface IGraphNode extends IVertice {

    public String getIcon();

    public String getLabel();

	public boolean getIsLabelHolder();
}

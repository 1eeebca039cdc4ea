/*
 * Empty subtype of IFormItem; IGraphicBox extends it in turn.
 */
package com.norlabex.common.bpd.interfaces;

public  interface IGraphic extends IFormItem {
}

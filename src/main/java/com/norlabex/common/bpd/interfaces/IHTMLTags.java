/*
 * Object-model element holding one IA value and one image tag.
 */
package com.norlabex.common.bpd.interfaces;

public interface IHTMLTags
    extends IObjectModelElement
{

  IA getIA();

  IImg getIImage();

}

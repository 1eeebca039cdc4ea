/*
 * Declares the lookups that the grasp channel code makes against a form's model, from form and
 * platform data to translations, representations, images and layout manager names. Among the code
 * here, only LayoutManagerMapper calls it, and only through resolveLayoutManager, which turns a
 * container's layout manager object reference into the name sent to the client.
 * LayoutManagerMapperTest stubs that call so that a short reference maps to a dotted, fully
 * qualified name. The other methods are not called anywhere in this code, so their behaviour comes
 * entirely from the implementing class.
 */
package com.norlabex.common.channel.grasp;

import com.norlabex.common.bpd.base.KernelPackage;
import com.norlabex.common.bpd.interfaces.IComponentTable;
import com.norlabex.common.bpd.interfaces.IDialogueExtension;
import com.norlabex.common.bpd.interfaces.IForm;
import com.norlabex.common.bpd.interfaces.IFormComponent;
import com.norlabex.common.bpd.interfaces.IPlatform;
import com.norlabex.common.bpd.interfaces.IRepresentation;
import com.norlabex.common.bpd.interfaces.IRepresentationReference;
import com.norlabex.common.bpd.interfaces.ITranslationCatalogueKey;
import com.norlabex.common.bpd.interfaces.IViewDefinition;
import com.norlabex.common.translation.IFormItemTranslation;

import java.awt.Color;
import java.awt.Font;

public interface IModelProvider {
	IForm getForm();

	IDialogueExtension getDialogueExtensionForComponent(IFormComponent formComponent);

	ImageDescriptor getImageDescriptor(String imageName, String iconName, String componentLabel, Integer textAlignment, Integer verticalTextAlignment, Boolean textAntiAlias, Color backgroundColour, Color foregroundColour, Font font,
			String mnemonic, Integer padding, boolean scoped, boolean iconScoped);

	IPlatform getPlatform(String platformName);

	IComponentTable getComponentTable();

	IFormItemTranslation getFormItemTranslation(ITranslationCatalogueKey iTranslationCatalogueKey, String localeName);

	boolean getIsMainScreen();

	String getLocale();

	IRepresentation getRepresentation(String representationClass);

	IDialogueExtension getDialogueExtensionForForm();
	
	KernelPackage getVirtualPackage();
	
	String getUniqueViewname(IViewDefinition iViewDefinition);

	IRepresentation locateRepresentation(IRepresentationReference iRepresentationReference);

	String getTargetPlatform();

	String getSourceURL(String sourceURL);

	/**
	 * Called once per located or visited container by LayoutManagerMapper; its result is used as
	 * the layout manager name as it stands.
	 */
	String resolveLayoutManager(String layoutManagerObjectReference);
}

package com.ibm.ccd.element.interfaces;

import java.util.List;

import com.ibm.ccd.common.enums.gen.ContainerTypeEnum;
import com.ibm.ccd.common.error.AustinException;

/**
 * A catalog or a hierarchy.
 */
public interface IContainer
{
    int getId();

    String getName();

    ContainerTypeEnum getTypeEnum();

    /** The nodes of the container's primary spec, in order. */
    List getOrderedPrimaryAttributeAndGroupingNodes() throws AustinException;

    /** The nodes of the container's secondary specs, in order. */
    List getOrderedSecondaryAttributeAndGroupingNodes() throws AustinException;
}

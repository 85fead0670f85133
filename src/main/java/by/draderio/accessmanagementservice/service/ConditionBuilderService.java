/*
 * Builds condition strings from ObjectsConditionData, from three accessor-kind flags, or from four
 * Boolean values.
 */
package by.draderio.accessmanagementservice.service;

import by.draderio.accessmanagementservice.model.ObjectsConditionData;

public interface ConditionBuilderService {

    String getObjectsCondition(ObjectsConditionData objectsConditionData);

    String getAccessorsCondition(boolean usersFlag, boolean rolesFlag, boolean groupsFlag);

    String getAcCondition(Boolean r, Boolean d, Boolean u, Boolean w);

}

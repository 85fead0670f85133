package by.draderio.accessmanagementservice.service.impl;

import by.draderio.accessmanagementservice.model.ObjectsAccessConditionData;
import by.draderio.accessmanagementservice.model.ObjectsTreeResponse;
import by.draderio.accessmanagementservice.model.entity.CasbinRule;
import by.draderio.accessmanagementservice.service.CasbinRuleService;
import by.draderio.accessmanagementservice.service.CasbinTransferService;
import by.draderio.accessmanagementservice.service.ConditionBuilderService;
import by.draderio.accessmanagementservice.service.ObjectsService;

import java.text.MessageFormat;
import java.util.Comparator;
import java.util.concurrent.atomic.AtomicInteger;

import lombok.RequiredArgsConstructor;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import reactor.core.publisher.Flux;

@Service
@RequiredArgsConstructor
public class CasbinTransferServiceImpl implements CasbinTransferService {
    private final ObjectsService objectsService;
    private final CasbinRuleService casbinRuleService;
    private final ConditionBuilderService conditionBuilderService;

    /**
     * На основании дерева объектов из БД переносит все CASBIN правила в таблицу casbin_rule.
     * Обход идёт по объектам дерева, отсортированным по целочисленному значению index.
     * <p>
     * Для каждого узла собираются связанные объекты с условиями доступа в обоих направлениях:
     * из дочерних в родительские и из родительских в дочерние.
     * Для каждой связи формируется CASBIN правило: приоритет, условие на субъект, условие на действия (r/d/u/w),
     * условие на объект, "*" и "allow". В конец добавляется правило с приоритетом 0 для публичных путей.
     * <p>
     * Старые правила удаляются, результирующий список правил пишется в БД casbin_rule порциями по 100 штук.
     */
    @Override
    @Transactional
    public Flux<CasbinRule> transfer() {
        // Old rules are deleted before any new ones are written. The new rules are saved in
        // batches of 100.
        return casbinRuleService.deleteAll()
                .thenMany(getCasbinRules()
                        .buffer(100)
                        .flatMap(casbinRuleService::saveAll));
    }

    /**
     * Обход дерева объектов с последующим созданием сущностей правил на его основе
     */
    private Flux<CasbinRule> getCasbinRules() {
        // Priority is shared across the whole traversal and incremented once per rule, so rules
        // are numbered 1, 2, 3 in the order they are emitted.
        AtomicInteger priority = new AtomicInteger();
        // concatMap keeps the nodes in index order, so the priority numbers follow the tree order
        // and are not interleaved.
        return objectsService.findObjectsTree(null)
                .sort(Comparator.comparing(ObjectsTreeResponse::getIndex))
                .concatMap(obj -> objectsToCasbinRules(priority, obj, false).collectList()
                        .flatMapMany(childCasbinRules -> objectsToCasbinRules(priority, obj, true).collectList()
                                .flatMapMany(parentCasbinRules -> {
                                    // For each node, rules from the null/id lookup come first and
                                    // rules from the id/null lookup follow.
                                    childCasbinRules.addAll(parentCasbinRules);
                                    return Flux.fromIterable(childCasbinRules);
                                })))
                .concatWithValues(CasbinRule.builder()
                        .v0("0")
                        .v1("true")
                        .v2("\"isPublicPath(r.path.url)\"")
                        .v3("true")
                        .v4("*")
                        .v5("allow")
                        .build());
    }

    /**
     * Создание сущностей правил casbin на основании серии объектов
     */
    private Flux<CasbinRule> objectsToCasbinRules(AtomicInteger priority, ObjectsTreeResponse obj,
                                                  boolean parent) {
        Flux<ObjectsAccessConditionData> objectsWithAccessConditions;
        if (parent) {
            objectsWithAccessConditions = objectsService.findObjectsWithAccessConditions(obj.getId(), null);
        } else {
            objectsWithAccessConditions = objectsService.findObjectsWithAccessConditions(null, obj.getId());
        }

        // Within one node, rules are ordered by object index and then by ACL index, which fixes
        // the order in which priorities are assigned.
        return objectsWithAccessConditions
                .sort(Comparator.comparing(ObjectsAccessConditionData::getObjectsIndex)
                        .thenComparing(ObjectsAccessConditionData::getAclIndex))
                .map(conditionData -> objectsToCasbinRule(priority, conditionData));
    }

    /**
     * Создание сущности правила casbin на основании собранного объекта
     */
    private CasbinRule objectsToCasbinRule(AtomicInteger priority, ObjectsAccessConditionData obj) {
        // In the accessor template, {0} is replaced by the user id, {1} by the role name and {2}
        // by the group name, matching the placeholders in ConditionBuilderServiceImpl.
        return CasbinRule.builder()
                .v0(String.valueOf(priority.incrementAndGet()))
                .v1(MessageFormat.format(obj.getAccessorsConditionTemplate(),
                        obj.getUserId(), obj.getRoleName(), obj.getGroupName()))
                .v2(conditionBuilderService.getAcCondition(obj.getR(), obj.getD(), obj.getU(), obj.getW()))
                .v3(obj.getObjectsCondition())
                .v4("*")
                .v5("allow")
                .build();
    }
}

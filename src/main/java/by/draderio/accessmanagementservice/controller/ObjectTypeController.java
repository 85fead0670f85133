/*
 * Exposes ObjectType records under /object-types with reactive list, read, create, update and
 * delete endpoints, each delegating to ObjectTypeService. Handlers convert the path id to a UUID
 * or validate a NameRequest body, then return the service's publisher as the response. Nothing is
 * cached or shared between requests beyond the injected service.
 */
package by.draderio.accessmanagementservice.controller;

import by.draderio.accessmanagementservice.model.NameRequest;
import by.draderio.accessmanagementservice.model.entity.ObjectType;
import by.draderio.accessmanagementservice.service.ObjectTypeService;

import jakarta.validation.Valid;

import java.util.UUID;

import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import reactor.core.publisher.Flux;
import reactor.core.publisher.Mono;

@RestController
@RequestMapping("/object-types")
public class ObjectTypeController {

    private final ObjectTypeService objectTypeService;

    public ObjectTypeController(final ObjectTypeService objectTypeService) {

        this.objectTypeService = objectTypeService;
    }

    @GetMapping
    public Flux<ObjectType> findAll() {

        return objectTypeService.findAll();
    }

    /**
     * A path segment that is not a valid UUID fails conversion, so findById is never called for
     * it.
     */
    @GetMapping("/{id}")
    public Mono<ObjectType> findById(@PathVariable UUID id) {

        return objectTypeService.findById(id);
    }

    @PostMapping
    public Mono<ObjectType> create(@RequestBody @Valid NameRequest request) {

        return objectTypeService.create(request);
    }

    /**
     * Both conversion of the id and validation of the body must succeed before the service's
     * update runs.
     */
    @PutMapping("/{id}")
    public Mono<ObjectType> update(@PathVariable UUID id, @RequestBody @Valid NameRequest request) {

        return objectTypeService.update(id, request);
    }

    @DeleteMapping("/{id}")
    public Mono<Void> delete(@PathVariable UUID id) {

        return objectTypeService.delete(id);
    }
}

/*
 * Handles Objects records under /objects: single reads, create, update, delete, a tree listing by
 * parent, and moving an object to a new index. No endpoint returns every object at once; clients
 * walk the hierarchy through /tree, starting from the roots. Each handler validates or converts
 * its input and returns ObjectsService's Mono or Flux unchanged. Delete and the index change both
 * answer 204 No Content when they succeed.
 */
package by.draderio.accessmanagementservice.controller;

import by.draderio.accessmanagementservice.model.ObjectsRequest;
import by.draderio.accessmanagementservice.model.ObjectsTreeResponse;
import by.draderio.accessmanagementservice.model.entity.Objects;
import by.draderio.accessmanagementservice.service.ObjectsService;

import io.swagger.v3.oas.annotations.Operation;

import jakarta.validation.Valid;

import java.util.UUID;

import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestController;

import reactor.core.publisher.Flux;
import reactor.core.publisher.Mono;

@RestController
@RequestMapping("/objects")
public class ObjectsController {

    private final ObjectsService objectsService;

    public ObjectsController(final ObjectsService objectsService) {
        this.objectsService = objectsService;
    }

    @GetMapping("/{id}")
    public Mono<Objects> findById(@PathVariable UUID id) {

        return objectsService.findById(id);
    }

    @PostMapping
    public Mono<Objects> create(@RequestBody @Valid ObjectsRequest request) {

        return objectsService.create(request);
    }

    @PutMapping("/{id}")
    public Mono<Objects> update(@PathVariable UUID id, @RequestBody @Valid ObjectsRequest request) {

        return objectsService.update(id, request);
    }

    /**
     * Unlike the other delete endpoints in these controllers, this one sets 204 No Content
     * explicitly.
     */
    @DeleteMapping("/{id}")
    @ResponseStatus(HttpStatus.NO_CONTENT)
    public Mono<Void> delete(@PathVariable UUID id) {

        return objectsService.delete(id);
    }

    /**
     * parentId is optional; when omitted the service receives null and, as the description states,
     * root objects are returned.
     */
    @Operation(summary = "Objects tree", description = "If parentId isn't present returned root objects")
    @GetMapping("/tree")
    public Flux<ObjectsTreeResponse> findObjectsTree(@RequestParam(required = false) UUID parentId) {

        return objectsService.findObjectsTree(parentId);
    }

    /**
     * newIndex is required and must parse as an integer, otherwise the request is rejected before
     * the service runs; success returns 204 with no body.
     */
    @PutMapping("/{id}/index")
    @ResponseStatus(HttpStatus.NO_CONTENT)
    public Mono<Void> updateIndex(@PathVariable UUID id, @RequestParam Integer newIndex) {

        return objectsService.updateIndex(id, newIndex);
    }
}

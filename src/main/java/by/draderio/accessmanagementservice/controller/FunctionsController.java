/*
 * Serves Functions records under /functions, delegating each HTTP call to FunctionsService and
 * returning its reactive result. Reads come in two forms: /all returns every record, and the bare
 * GET returns only those the service matches to a required path query parameter. Create and update
 * validate a FunctionsRequest body before forwarding it, and path ids are parsed as UUIDs.
 */
package by.draderio.accessmanagementservice.controller;

import by.draderio.accessmanagementservice.model.FunctionsRequest;
import by.draderio.accessmanagementservice.model.entity.Functions;
import by.draderio.accessmanagementservice.service.FunctionsService;

import jakarta.validation.Valid;

import java.util.UUID;

import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import reactor.core.publisher.Flux;
import reactor.core.publisher.Mono;

@RestController
@RequestMapping("/functions")
public class FunctionsController {

    private final FunctionsService functionsService;

    public FunctionsController(final FunctionsService functionsService) {
        this.functionsService = functionsService;
    }

    /**
     * This unfiltered listing lives at /all because the bare GET mapping is taken by the
     * path-filtered search below.
     */
    @GetMapping("/all")
    public Flux<Functions> findAll() {

        return functionsService.findAll();
    }

    /**
     * path is required, so GET /functions without it is rejected; clients wanting the full list
     * must call /functions/all.
     */
    @GetMapping
    public Flux<Functions> findAllByPath(@RequestParam String path) {

        return functionsService.findAllByPath(path);
    }

    @GetMapping("/{id}")
    public Mono<Functions> findById(@PathVariable UUID id) {

        return functionsService.findById(id);
    }

    @PostMapping
    public Mono<Functions> create(@RequestBody @Valid FunctionsRequest request) {

        return functionsService.create(request);
    }

    @PutMapping("/{id}")
    public Mono<Functions> update(@PathVariable UUID id, @RequestBody @Valid FunctionsRequest request) {

        return functionsService.update(id, request);
    }

    @DeleteMapping("/{id}")
    public Mono<Void> delete(@PathVariable UUID id) {

        return functionsService.delete(id);
    }
}

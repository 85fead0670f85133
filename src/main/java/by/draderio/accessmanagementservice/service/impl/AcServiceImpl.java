/*
 * Spring service that maps AcService calls onto AcRepository. Reads pass straight through, and a
 * missing id becomes an HTTP 404 ResponseStatusException. Create and update copy the four r, d, u
 * and w values from the request into an Ac before saving.
 */
package by.draderio.accessmanagementservice.service.impl;

import by.draderio.accessmanagementservice.model.AcRequest;
import by.draderio.accessmanagementservice.model.entity.Ac;
import by.draderio.accessmanagementservice.repository.AcRepository;
import by.draderio.accessmanagementservice.service.AcService;

import java.util.UUID;

import lombok.RequiredArgsConstructor;

import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Service;
import org.springframework.web.server.ResponseStatusException;

import reactor.core.publisher.Flux;
import reactor.core.publisher.Mono;

@Service
@RequiredArgsConstructor
public class AcServiceImpl implements AcService {

    private final AcRepository acRepository;

    @Override
    public Flux<Ac> findAll() {
        return acRepository.findAll();
    }

    @Override
    public Mono<Ac> findById(UUID id) {
        // switchIfEmpty turns an empty lookup into an error signal, so callers such as update
        // never receive an empty Mono for an unknown id.
        return acRepository.findById(id)
                .switchIfEmpty(Mono.error(new ResponseStatusException(
                        HttpStatus.NOT_FOUND, "Ac not found"
                )));
    }

    @Override
    public Mono<Ac> create(AcRequest acRequest) {
        return acRepository.save(
                Ac.builder()
                        .r(acRequest.getR())
                        .d(acRequest.getD())
                        .u(acRequest.getU())
                        .w(acRequest.getW())
                        .build()
        );
    }

    @Override
    public Mono<Ac> update(UUID id, AcRequest acRequest) {
        // Reuses findById, so an unknown id fails with 404 before any setter runs; the loaded
        // entity is changed in place and then saved.
        return findById(id)
                .flatMap(ac -> {
                    ac.setR(acRequest.getR());
                    ac.setD(acRequest.getD());
                    ac.setU(acRequest.getU());
                    ac.setW(acRequest.getW());
                    return acRepository.save(ac);
                });
    }

    @Override
    public Mono<Void> delete(UUID id) {
        return acRepository.deleteById(id);
    }
}

/*
 * Offers a single POST endpoint that triggers CasbinTransferService.transfer and returns the
 * CasbinRule records it emits. The request carries no body or parameters.
 */
package by.draderio.accessmanagementservice.controller;

import by.draderio.accessmanagementservice.model.entity.CasbinRule;
import by.draderio.accessmanagementservice.service.CasbinTransferService;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import reactor.core.publisher.Flux;

@RestController
@RequestMapping("/casbin-transfer")
public class CasbinTransferController {

    private final CasbinTransferService casbinTransferService;

    public CasbinTransferController(final CasbinTransferService casbinTransferService) {
        this.casbinTransferService = casbinTransferService;
    }

    /**
     * All input comes from the service itself; this handler returns its Flux unchanged.
     */
    @PostMapping
    public Flux<CasbinRule> transfer() {

        return casbinTransferService.transfer();
    }
}

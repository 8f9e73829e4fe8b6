package com.valvitor.kjg.shared.service.contract;

public interface IProductService {
}

/*
 * Plain JVM tests, without the app harness, of the phone and ID number checks, the lookups in
 * StaticValueEnum, the GET query builder, and Java serialization of the home data bean.
 */
package com.zalvelor.token;

import com.alibaba.fastjson.JSON;
import com.zalvelor.token.model.ModIndex;
import com.zalvelor.token.utils.AccountValidatorUtil;
import com.zalvelor.token.utils.MapUtils;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The account checks, code lookups and query strings the login and requests rest on; the home data's serial form. */
public class RulesTest {

    @Test
    public void accountValidatorAcceptsMainlandPhonesAnd18CharIdNumbers() {
        assertTrue(AccountValidatorUtil.isMobile("13912345678"));
        // Rejected: a leading 2, ten and twelve digits, a letter, and the empty string.
        for (String bad : new String[]{"23912345678", "1391234567", "139123456789", "1391234567a", ""}) {
            assertFalse(bad, AccountValidatorUtil.isMobile(bad));
        }
        assertTrue(AccountValidatorUtil.isIDCard("110101199003071234"));
        assertTrue(AccountValidatorUtil.isIDCard("11010119900307123X"));
        // Rejected: 17 and 19 characters, an X that is not last, and a Y as the last character.
        for (String bad : new String[]{"11010119900307123", "1101011990030712345", "1101011990030712X4", "11010119900307123Y"}) {
            assertFalse(bad, AccountValidatorUtil.isIDCard(bad));
        }
    }

    @Test
    public void staticValueLookupsMapDescriptionAndCodeBothWays() {
        assertEquals("400107", StaticValueEnum.getValueByKey("Token已失效"));
        assertEquals("在其他设备登录", StaticValueEnum.getKeyByValue("403002"));
        assertEquals("订单未付款", StaticValueEnum.getKeyByValue("NOPAY"));
        // Each lookup works in one direction only: a code passed as a description, an unknown code
        // and null all give null.
        assertNull(StaticValueEnum.getValueByKey("400107"));
        assertNull(StaticValueEnum.getKeyByValue("999"));
        assertNull(StaticValueEnum.getValueByKey(null));
    }

    @Test
    public void homeDataWithItsMemberFiguresSerializes() throws Exception {
        ModIndex.DataBean data = JSON.parseObject("{\"member\":{\"memberId\":7,\"token\":\"202\"},\"notices\":[{\"title\":\"n\"}]}",
                ModIndex.DataBean.class);
        // Writing throws NotSerializableException if any nested bean is not Serializable. The
        // bytes are discarded.
        try (ObjectOutputStream out = new ObjectOutputStream(new ByteArrayOutputStream())) {
            out.writeObject(data);
        }
    }

    @Test
    public void queryStringJoinsPairsInOrderAndEncodesValues() {
        // A LinkedHashMap keeps insertion order, which the expected string relies on.
        Map<String, String> params = new LinkedHashMap<>();
        assertEquals("", MapUtils.createLinkStringByGet(params));
        params.put("token", "a1");
        params.put("name", "张 三&x=1");
        params.put("empty", null);
        // Values are form-encoded in UTF-8: the space becomes +, & becomes %26 and = becomes %3D.
        // The null value gives nothing after its =.
        assertEquals("token=a1&name=%E5%BC%A0+%E4%B8%89%26x%3D1&empty=", MapUtils.createLinkStringByGet(params));
    }
}

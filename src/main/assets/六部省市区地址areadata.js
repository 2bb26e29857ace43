[
 {
  "value": "110000",
  "label": "北京市",
  "children": [
   {
    "value": "110100",
    "label": "北京市",
    "children": [
     {
      "value": "110101",
      "label": "东城区"
     },
     {
      "value": "110102",
      "label": "西城区"
     },
     {
      "value": "110105",
      "label": "朝阳区"
     }
    ]
   }
  ]
 },
 {
  "value": "330000",
  "label": "浙江省",
  "children": [
   {
    "value": "330100",
    "label": "杭州市",
    "children": [
     {
      "value": "330102",
      "label": "上城区"
     },
     {
      "value": "330106",
      "label": "西湖区"
     }
    ]
   }
  ]
 },
 {
  "value": "440000",
  "label": "广东省",
  "children": [
   {
    "value": "440100",
    "label": "广州市",
    "children": [
     {
      "value": "440104",
      "label": "越秀区"
     },
     {
      "value": "440106",
      "label": "天河区"
     }
    ]
   },
   {
    "value": "440300",
    "label": "深圳市",
    "children": [
     {
      "value": "440304",
      "label": "福田区"
     },
     {
      "value": "440305",
      "label": "南山区"
     }
    ]
   }
  ]
 }
]
